package com.fenrovan.yuki.example;

/**
 * The game's build settings, read by SDKMergeManager.getBuildConfig through reflection.
 */
public final class BuildConfig {
    public static final String YUKI_PLUGINS = "com.fenrovan.yuki.library.M4399ADSImpl"
            + "#com.fenrovan.yuki.library.UmengImpl"
            + "#com.fenrovan.yuki.library.mfopen.MFController";

    public static final String YUKI_BC_4399ADS_APPID = "example-app";
    public static final String YUKI_BC_4399ADS_VIDEOID = "example-video";
    public static final String YUKI_BC_4399ADS_INSERTID = "example-insert";
    public static final String YUKI_BC_4399ADS_SPLASHID = "example-splash";
    public static final String YUKI_BC_4399ADS_NATIVEID = "example-native";
    public static final String YUKI_BC_4399ADS_USE_INSERT = "";

    public static final String YUKI_BC_UMENG_KEY = "example-umeng-key";
    public static final String YUKI_BC_UMENG_CHANNLE = "example";

    public static final String YUKI_BC_MFOPEN_APPID = "example-mf";
    public static final String YUKI_BC_MFOPEN_CHANNEL = "example";
    public static final String YUKI_BC_MFOPEN_BLACKVALUE = "1";
    public static final String YUKI_BC_MFOPEN_WHITE_NO_ADS = "0";
    public static final String YUKI_BC_MFOPEN_TYPE = "";
    public static final String YUKI_BC_MFOPEN_BLACK_VIDEO = "m4399ads";

    public static final String BC_InsertAdInterval = "30";
}
