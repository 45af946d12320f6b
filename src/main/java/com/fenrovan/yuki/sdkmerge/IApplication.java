/*
 * Hook called from each Application.onCreate on every implementation that ApplicationImpl finds
 * through ServiceLoader or the assets services file.
 */
package com.fenrovan.yuki.sdkmerge;

import android.app.Application;

/**
 * 功能描述：应用启动时的回调接口，通过SPI或assets中的services文件注册
 */
public interface IApplication {
    void onCreate(Application application);
}
