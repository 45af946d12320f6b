/*
 * Splash screen that asks SDKMergeManager for a splash ad, shows it, and moves on to the next
 * activity when the ad closes or fails, or at once when none is available. Display starts in
 * onCreate only when the plugin's autoShowSplashActivity() is true; otherwise a caller must use
 * launchGame, reachable through the static _ins. Lifecycle and configuration events are forwarded
 * to the current ad, and enterGameActivity guards against running the transition twice.
 */
package com.fenrovan.yuki.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.fenrovan.yuki.sdkmerge.IAdAllCallBackListener;
import com.fenrovan.yuki.sdkmerge.IAds;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

/**
 * 开屏
 */
public class SplashActivity extends Activity {
    /**
     * Set by enterGameActivity so that onAdFailed, onAdClose or a repeated call lead to at most
     * one transition.
     */
    boolean executed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned on each creation, so _ins points to the most recently created instance.
        _ins = this;
        super.onCreate(savedInstanceState);
        SDKMergeManager.ins().onCreateSplash(this);
        if (SDKMergeManager.ins().getSdkPlugin().autoShowSplashActivity()) {
            initSplash();
        }
    }

    public void launchGame() {
        initSplash();
    }

    IAds currentAds;

    private void initSplash() {
        Log.d(SDKMergeManager.Tag, "进入splashActivity");

        // A null result means no splash ad, and the else branch then enters the game directly.
        currentAds = SDKMergeManager.ins().haveSplashAd();

        if (currentAds != null) {
            currentAds.showSplashAd(this, new IAdAllCallBackListener() {
                @Override
                public void onAdShow() {
                    Log.d(SDKMergeManager.Tag, "开屏展示");
                }

                @Override
                public void onAdFailed(String message) {
                    Log.d(SDKMergeManager.Tag, "开屏错误" + message);
                    enterGameActivity();
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClose() {
                    Log.d(SDKMergeManager.Tag, "广告关闭");
                    enterGameActivity();
                }

                @Override
                public void onVideoPlayComplete() {

                }

                @Override
                public void onAdReady() {

                }
            });
        } else {
            Log.d(SDKMergeManager.Tag, "没有开屏广告进入游戏");
            enterGameActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are handed to SDKMergeManager; super is not called.
        SDKMergeManager.ins().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void enterGameActivity() {
        if (executed) {
            Log.e(SDKMergeManager.Tag, "【插屏】已经执行过跳转场景了");
            return;
        }

        executed = true;
        // The splash finishes after handing off, so going back does not return to it.
        SDKMergeManager.ins().RunNextActvity(this);
        finish();
    }

    static public SplashActivity _ins;

    @Override
    protected void onResume() {
        super.onResume();

        // currentAds stays null until initSplash runs, so these forwards do nothing before display
        // starts.
        if (currentAds != null) {
            currentAds.onResumeSplash();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (currentAds != null) {
            currentAds.onPauseSplash();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (currentAds != null) {
            currentAds.onRestartSplash();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (currentAds != null) {
            currentAds.onStopSplash();
        }
    }


    /**
     * isInMultiWindowMode exists only from API level N; the SDK_INT check is evaluated first, so
     * older devices return false.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public boolean isMultiWin() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (currentAds != null) {
            currentAds.onConfigurationChangedSplash(newConfig);
        }
    }
}
