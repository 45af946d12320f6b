/*
 * Base for payment and channel SDK plugins. It reports the SDK plugin type and gives defaults:
 * auto-show the first activity, an exit flow present, no extra plugins, no more-games entry and a
 * fixed channel name.
 */
package com.fenrovan.yuki.sdkmerge;

public abstract  class BaseSDK extends BasePlugin implements ISDK {
    @Override
    public SDKMergeManager.PluginType getType(){
        return SDKMergeManager.PluginType.SDK;
    }

    @Override
    public boolean autoShowSplashActivity() {
        return true;
    }

    @Override
    public String[] externalPlugin() {
        return null;
    }

    @Override
    public boolean hasExit() {
        // Defaults to true; DefaultSDK pairs this with an exitGame that calls exit at once.
        return true;
    }

    @Override
    public String getChannelName() {
        return "默认";
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showMoreGame() {}

    @Override
    public boolean hasMoreGame(){
        return false;
    }
}
