/*
 * Acts as the ad-control plugin that decides which registered ad plugins may show insert, splash
 * and video ads, using build-config values and the black/white state held by the MFWrap singleton.
 * Calls must come in order: postInjectMgr reads the config from the injected manager,
 * onCreateApplication then takes the ad-plugin map, and onCreateActivity initialises MFWrap with
 * that config. The need* methods read the map, so they only work after onCreateApplication.
 * Lifecycle, interval and show/close events are forwarded to MFWrap.
 */
package com.fenrovan.yuki.library.mfopen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.fenrovan.utils.IMF;
import com.fenrovan.utils.MFWrap;
import com.fenrovan.yuki.sdkmerge.BaseADController;
import com.fenrovan.yuki.sdkmerge.IAdAllCallBackListener;
import com.fenrovan.yuki.sdkmerge.IAds;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MFController extends BaseADController implements IMF {
    /**
     * Defaults to 1 and is replaced by the YUKI_BC_MFOPEN_BLACKVALUE config when that is
     * non-empty, then handed to MFWrap.init.
     */
    int BLACK_VALUE = 1;
    /**
     * Set only when the config value is exactly "1"; while true, users MFWrap does not report as
     * black get no insert, splash or video ads.
     */
    boolean whiteNoAds = false;
    String BLACK_VIDEO = "";

    String APPID;
    String APP_CHANNEL;
    /**
     * Holds the YUKI_BC_MFOPEN_TYPE value split on ':'; for "1:a:b", openType is 1, types[1] is
     * "a" and types[2] is "b", and with openType 1 there must be at least three parts.
     */
    String types[];
    Activity gameActivity;
    int openType = 0;
    static String TAG = "LIBRARY_MFOPEN";
    HashMap<String, IAds> ads;
    SDKMergeManager mgr;

    @Override
    public ArrayList<IAds> needShowInsertAd() {

        // Returns null rather than an empty list while the base-class counter shownInsertAds is
        // positive, so callers must treat null and empty alike.
        if (shownInsertAds > 0) {
            Log.d(TAG, "插屏正在展示！");
            return null;
        }

        if (whiteNoAds) {
            if (!MFWrap.getInstance().isBlack()) {
                return null;
            }
        }

        // The gap passed through setInsertAdInterval is forwarded to this same MFWrap instance,
        // and its checkTime result alone decides whether an insert ad is allowed now.
        if (!MFWrap.getInstance().checkTime()) {
            return null;
        }

        ArrayList<IAds> v = new ArrayList<>();
        // Iterates a HashMap, so the order of the returned plugins is not fixed.
        for (Map.Entry<String, IAds> entry : ads.entrySet()) {
            IAds ad = entry.getValue();
            if (ad.isEnabeld()) {
                if (ad.hasInertAd()) {
                    v.add(ad);
                }
            }
        }

        return v;
    }

    @Override
    public IAds needShowSplashAd() {
        // 白名单 && 非黑用户 - 不显示
        if (whiteNoAds && !MFWrap.getInstance().isBlack()) {
            return null;
        }

        // Returns the first qualifying plugin in HashMap order, so which one wins when several
        // have splash ads is undefined.
        for (Map.Entry<String, IAds> entry : ads.entrySet()) {
            IAds ad = entry.getValue();
            if (ad.isEnabeld()) {
                if (ad.hasSplashAd()) {
                    return ad;
                }
            }
        }

        return null;
    }

    @Override
    public ArrayList<IAds> needShowVideoAd() {

        // 白名单 && 非黑用户 - 不显示
        if (whiteNoAds) {
            if (!MFWrap.getInstance().isBlack()) {
                return null;
            }
        }

        ArrayList<IAds> v = new ArrayList<>();
        // A black user gets only the BLACK_VIDEO plugin, whatever its enabled flag, and no other
        // video plugins.
        if (MFWrap.getInstance().isBlack() && ads.containsKey(BLACK_VIDEO)) {
            v.add(ads.get(BLACK_VIDEO));
            return v;
        }
        for (Map.Entry<String, IAds> entry : ads.entrySet()) {
            IAds ad = entry.getValue();
            if (ad.isEnabeld()) {
                if (ad.hasVideoAd()) {
                    v.add(ad);
                }
            }
        }


        return v;
    }

    @Override
    public void onInsertAdClose() {
        MFWrap.getInstance().onAdsClose();
    }

    @Override
    public void onInsertAdShow() {
        MFWrap.getInstance().onAdsShow();
    }

    @Override
    public void setInsertAdInterval(int v) {
        MFWrap.getInstance().SetIntervalTime(v);
    }

    @Override
    public boolean isBlack() {
        return MFWrap.getInstance().isBlack();
    }

    @Override
    public SDKMergeManager.PluginType getType() {
        return SDKMergeManager.PluginType.AdControl;
    }

    @Override
    public void postInjectMgr() {
        mgr = sdkMergeManager;
        APPID = (String) mgr.getBuildConfig("YUKI_BC_MFOPEN_APPID");
        APP_CHANNEL = (String) mgr.getBuildConfig("YUKI_BC_MFOPEN_CHANNEL");

        String BLACK_VALUE_STR = (String) mgr.getBuildConfig("YUKI_BC_MFOPEN_BLACKVALUE");
        // A non-numeric value makes Integer.valueOf throw NumberFormatException here.
        if (!BLACK_VALUE_STR.isEmpty()) {
            BLACK_VALUE = Integer.valueOf(BLACK_VALUE_STR);
        }

        // 白名单是否免广告
        if ("1".equals(mgr.getBuildConfig("YUKI_BC_MFOPEN_WHITE_NO_ADS"))) {
            whiteNoAds = true;
        }

        // 打开方式
        String openStr = (String) mgr.getBuildConfig("YUKI_BC_MFOPEN_TYPE");
        // With an empty value types stays null; only openType 1 reads it later.
        if (openStr.isEmpty()) {
            openType = 0;
        } else {
            types = openStr.split(":");
            openType = Integer.parseInt(types[0]);
        }

        // Plugin key looked up in ads by needShowVideoAd for black users.
        BLACK_VIDEO = (String) mgr.getBuildConfig("YUKI_BC_MFOPEN_BLACK_VIDEO");

    }

    @Override
    public void onCreateApplication(Application app) {
        // With openType 1 the plugin named by types[2] starts disabled, leaving types[1] active
        // until detactMaxTime swaps them.
        ads = mgr.getAdsPlugin();
        if (openType == 1) {
            if (ads.containsKey(types[2])) {
                ads.get(types[2]).setEnabeld(false);
            } else {
                Log.e(TAG, "找不到广告插件" + types[2]);
            }

        }
    }

    @Override
    public void onCreateActivity(Activity activity) {
        gameActivity = activity;
        // Uses APPID, APP_CHANNEL and BLACK_VALUE from postInjectMgr, so that must run first; this
        // also sets the activity used by showAds.
        MFWrap.getInstance().init(activity, activity, this, APPID, APP_CHANNEL, BLACK_VALUE);

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        MFWrap.getInstance().onPause();
    }

    @Override
    public void onResume() {
        MFWrap.getInstance().onResume();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        MFWrap.getInstance().onDestroy();
    }

    @Override
    public void runInsertAds() {
        Log.d("merge_library_mf", "定时ads");
        showAds();
    }

    // 展示广告
    public void showAds() {
        // Every listener callback is empty, so results of the shown ads are ignored here.
        mgr.showInsertAds(gameActivity, new IAdAllCallBackListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(String msg) {

            }

            @Override
            public void onAdClick() {

            }


            @Override
            public void onVideoPlayComplete() {

            }
        });
    }


    @Override
    public void detactMaxTime() {
        Log.d(TAG, "max");
        // Any openType other than 1 makes this a no-op.
        if (openType != 1) {
            return;
        }
        Log.d(TAG, "type = 1");
        // When openType is 1 and both plugins are registered, this switches from the first plugin
        // to the second and shows an insert ad at once, on every call.
        if (ads.containsKey(types[1]) && ads.containsKey(types[2])) {
            ads.get(types[1]).setEnabeld(false);
            ads.get(types[2]).setEnabeld(true);
            showAds();
        } else {
            Log.e(TAG, "找不到广告插件" + types[1] + " / " + types[2]);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
