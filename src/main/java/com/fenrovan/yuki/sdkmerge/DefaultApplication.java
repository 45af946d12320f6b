/*
 * An Application subclass that, after the platform's own setup, passes onCreate to every
 * IApplication that ApplicationImpl collects.
 */
package com.fenrovan.yuki.sdkmerge;

import android.app.Application;

public class DefaultApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationImpl.ins().onCreate(this);
    }
}
