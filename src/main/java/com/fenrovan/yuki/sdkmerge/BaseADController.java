/*
 * Base for ad controllers. It reports the AdControl plugin type and gives neutral defaults: no
 * back handling, not blacklisted and no external value. It also counts insert-ad actions in
 * progress. DefaultADControl refuses new insert ads while the count is above zero, so every
 * beginAds needs a matching endAds.
 */
package com.fenrovan.yuki.sdkmerge;

import android.util.Log;

/**
 *
 * 功能描述：基础的控制器
 */
abstract public class BaseADController extends BasePlugin implements IADControl {

    /**
     * Raised by beginAds and lowered by endAds with no floor, so an extra endAds leaves it below
     * zero.
     */
    protected int shownInsertAds = 0;

    @Override
    public SDKMergeManager.PluginType getType() {
        return SDKMergeManager.PluginType.AdControl;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isBlack() {
        return false;
    }

    @Override
    public boolean hasExternalValue() {
        return false;
    }

    @Override
    public int getExternalValue() {
        return 0;
    }

    @Override
    public void onInsertAdClose(){}

    @Override
    public void beginAds() {
        shownInsertAds++;
        Log.d(SDKMergeManager.Tag,"插屏次数增加->"+shownInsertAds);
    }

    @Override
    public void endAds() {
        shownInsertAds--;
        Log.d(SDKMergeManager.Tag,"插屏次数减少->"+shownInsertAds);
    }
}
