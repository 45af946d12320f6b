/*
 * Ad module that plugs the AdUnion SDK into the BaseADS framework. onCreateApplication registers
 * an AdsActivity variant that matches the orientation to run at start-up, postInjectMgr reads the
 * app and ad unit ids from build config, and onCreateActivity initialises AdUnion4399Controller on
 * the game activity. Video and insert requests go to the controller, while splash ads load into
 * this module's own splash layout. Each has*Ad check is true only after AdsActivity's SDK init
 * succeeded and the matching id is non-empty.
 */
package com.fenrovan.yuki.library;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.fenrovan.yuki.activity.InitActivity;
import com.fenrovan.yuki.library.m4399ads.R;
import com.fenrovan.yuki.sdkmerge.BaseADS;
import com.fenrovan.yuki.sdkmerge.IAdAllCallBackListener;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

import java.util.ArrayList;

public class M4399ADSImpl extends BaseADS {
    /**
     * These static ids stay null until postInjectMgr fills them; the controller and the has*Ad
     * checks read them.
     */
    public static String APP_ID;
    public static String RewardVideoID;
    public static String InsertID;
    public static String SplashID;
    public static String NativeID;
    /**
     * Written only by AdsActivity once SDK init reports success or failure.
     */
    public static boolean ADS_INIT=false;

    public final static String TAG ="M4399ADS";

        @Override
    public void onCreateApplication(Application application) {
        // Stored before the super call so AdsActivity can reach this instance through ins.
        ins = this;
        super.onCreateApplication(application);

        // The chosen activity class is appended to InitActivity's start-up list.
        if (sdkMergeManager.getOrientation()==SDKMergeManager.ScreenOrientation.LANDSCAPE) {
            InitActivity.activityList.add(AdsActivityLand.class);
        }else{
            InitActivity.activityList.add(AdsActivityPor.class);
        }
    }

    @Override
    public void postInjectMgr() {
        APP_ID = (String) sdkMergeManager.getBuildConfig("YUKI_BC_4399ADS_APPID");
        RewardVideoID = (String) sdkMergeManager.getBuildConfig("YUKI_BC_4399ADS_VIDEOID");
        InsertID = (String) sdkMergeManager.getBuildConfig("YUKI_BC_4399ADS_INSERTID");
        SplashID = (String) sdkMergeManager.getBuildConfig("YUKI_BC_4399ADS_SPLASHID");
        NativeID = (String) sdkMergeManager.getBuildConfig("YUKI_BC_4399ADS_NATIVEID");
        // An empty USE_INSERT value selects native ads for insert requests, and any non-empty
        // value selects interstitials.
        useNative = ((String) sdkMergeManager.getBuildConfig("YUKI_BC_4399ADS_USE_INSERT")).isEmpty();
    }

    @Override
    public void onCreateActivity(Activity activity) {
        super.onCreateActivity(activity);
        // Builds the controller's ad objects and native container on the game activity.
        AdUnion4399Controller.getInstance().Init(activity);
    }

    @Override
    public void showSplashAd(Activity activity, final IAdAllCallBackListener listener) {
        // Replaces the activity's content with the splash layout whose container receives the ad.
        activity.setContentView(R.layout.activity_splash);

        AdUnionSplash splash = new AdUnionSplash();
        splash.loadSplashAd(activity,(ViewGroup)activity.findViewById(R.id.layout_splash_container), SplashID, new OnAuSplashAdListener() {
            @Override
            public void onSplashExposure() {}

            @Override
            public void onSplashDismissed() {
                listener.onAdClose();
            }

            @Override
            public void onSplashLoadFailed(String errorStatement) {
                listener.onAdFailed(errorStatement);
            }

            @Override
            public void onSplashClicked() {
                listener.onAdClick();
            }
        });
    }

    @Override
    public void showInsertAd(Activity activity, IAdAllCallBackListener listener) {
        if (useNative)
            AdUnion4399Controller.getInstance().ShowNativeAd(listener);
        else
            AdUnion4399Controller.getInstance().ShowInterstitial(listener);
    }

    @Override
    public void showVideoAd(Activity activity, IAdAllCallBackListener listener) {
        AdUnion4399Controller.getInstance().ShowRewardVideo(listener);
    }

    @Override
    public boolean hasSplashAd() {
        return ADS_INIT && !SplashID.isEmpty();
    }

    @Override
    public boolean hasInertAd() {
            // Checks the id of whichever ad type showInsertAd will actually use.
            if (useNative)
                return ADS_INIT && !NativeID.isEmpty();
            else
                return ADS_INIT && !InsertID.isEmpty();
    }

    @Override
    public boolean hasVideoAd() {
        return ADS_INIT && !RewardVideoID.isEmpty();
    }

    @Override
    protected ArrayList<String> addMustPMList() {
        // Returned to the base class as the permissions this module requires.
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_PHONE_STATE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return list;
    }

    @Override
    public String getName() {
        return "m4399ads";
    }

    /**
     * Static handle set in onCreateApplication; AdsActivity calls the permission methods through
     * it.
     */
    public static M4399ADSImpl ins;

    /**
     * Chosen in postInjectMgr; it decides which ad type showInsertAd and hasInertAd use.
     */
    public boolean useNative;
}
