/*
 * Base for ad network plugins. It holds an enabled flag and reports the AD plugin type. It also
 * gives empty or false defaults for splash lifecycle, back handling and video preload hooks, so a
 * subclass overrides only what its network supports.
 */
package com.fenrovan.yuki.sdkmerge;

import android.content.res.Configuration;

abstract public class BaseADS extends BasePlugin implements IAds {
    /**
     * Starts true; DefaultADControl skips any plugin whose isEnabeld returns false when choosing
     * splash, insert or video ads.
     */
    boolean _enabled = true;
    @Override
    public void setEnabeld(boolean b) {
        _enabled = b;
    }

    @Override
    public boolean isEnabeld() {
        return _enabled;
    }

    @Override
    public void onConfigurationChangedSplash(Configuration newConfig) {

    }

    @Override
    public void onRestartSplash() {

    }

    @Override
    public SDKMergeManager.PluginType getType() {
        return SDKMergeManager.PluginType.AD;
    }

    @Override
    public void onResumeSplash() {

    }

    @Override
    public void onPauseSplash() {

    }

    @Override
    public void onStopSplash() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needPreloadVideo() {
        return false;
    }

    @Override
    public void preloadVideo() {

    }

    /**
     * Returns false by default, and registVideoAdsState drops its listener, so a subclass with
     * video ads overrides both to report load state.
     */
    @Override
    public boolean videoHasLoaded() {
        return false;
    }

    @Override
    public void registVideoAdsState(IRewardAdsChanged stateChangeListener) {

    }
}
