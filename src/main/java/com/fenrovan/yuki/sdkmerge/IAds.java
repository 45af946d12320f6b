/*
 * Contract for one ad network plugin. DefaultADControl uses its enabled switch and availability
 * checks to pick plugins. Its show calls for splash, insert and video ads report through
 * IAdAllCallBackListener. It also forwards the splash activity lifecycle and offers optional video
 * preloading.
 */
package com.fenrovan.yuki.sdkmerge;

import android.app.Activity;
import android.content.res.Configuration;

public interface IAds extends IPlugin{
    void setEnabeld(boolean enabled);
    boolean isEnabeld();
    String getName();//获取当前插件的名字
    boolean hasSplashAd();
    boolean hasInertAd();
    boolean hasVideoAd();
    void showInsertAd(Activity activity, IAdAllCallBackListener callback);
    void showVideoAd(Activity activity,IAdAllCallBackListener callback);
    void showSplashAd(Activity activity, IAdAllCallBackListener listener);
    boolean videoHasLoaded();
    /**
     * The listener receives rewarded video load-state changes as a boolean.
     */
    void registVideoAdsState(IRewardAdsChanged stateChangeListener);

    void onStopSplash();//activity的stop事件
    void onResumeSplash();//activity的resume事件
    void onPauseSplash();//activity的暂停事件

    void onRestartSplash();
    void onConfigurationChangedSplash(Configuration newConfig);

    boolean needPreloadVideo();
    void preloadVideo();

}
