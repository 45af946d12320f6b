/*
 * Start-up hook that enables the health notice, then starts the merge manager in portrait with
 * this class as the init argument.
 */
package com.fenrovan.yuki.example;

import android.app.Application;

import com.fenrovan.yuki.sdkmerge.IApplication;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

/**
 * The game's start-up hook, listed in assets/services/com.fenrovan.yuki.sdkmerge.IApplication.
 */
public class ExampleApplication implements IApplication {
    @Override
    public void onCreate(Application application) {
        // Must come before init: JkggTest shows a later setEnabledJKGG changes nothing.
        SDKMergeManager.ins().setEnabledJKGG(true);
        SDKMergeManager.ins().init(application, SDKMergeManager.ScreenOrientation.PORTRAIT, ExampleApplication.class);
    }
}
