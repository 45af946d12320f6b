package com.fenrovan.yuki.example.channel;

/** A channel's build: its own SDK, a tools plugin and a second ad plugin, no ad control. */
public final class BuildConfig {
    public static final String YUKI_PLUGINS = "com.fenrovan.yuki.example.channel.Channel$Sdk"
            + "#com.fenrovan.yuki.example.channel.Channel$Tool"
            + "#com.fenrovan.yuki.library.M4399ADSImpl"
            + "#com.fenrovan.yuki.example.channel.Channel$Ads"
            + "#no.such.Plugin";
    public static final String YUKI_BC_4399ADS_APPID = "channel-app";
    public static final String YUKI_BC_4399ADS_VIDEOID = "channel-video";
    public static final String YUKI_BC_4399ADS_INSERTID = "channel-insert";
    public static final String YUKI_BC_4399ADS_SPLASHID = "";
    public static final String YUKI_BC_4399ADS_NATIVEID = "channel-native";
    public static final String YUKI_BC_4399ADS_USE_INSERT = "";
    public static final String YUKI_BC_MFOPEN_APPID = "channel-mf";
    public static final String YUKI_BC_MFOPEN_CHANNEL = "channel";
    public static final String YUKI_BC_MFOPEN_BLACKVALUE = "";
    public static final String YUKI_BC_MFOPEN_WHITE_NO_ADS = "1";
    public static final String YUKI_BC_MFOPEN_TYPE = "1:m4399ads:testads";
    public static final String YUKI_BC_MFOPEN_BLACK_VIDEO = "testads";
    public static final String BC_InsertAdInterval = "30";
}
