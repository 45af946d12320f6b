/*
 * Contract every plugin meets: lifecycle forwarding, back-press handling, activity and permission
 * results, manager injection and a type tag. BasePlugin gives empty defaults for most of it. The
 * typed bases, such as BaseSDK and BaseADS, supply the type tag.
 */
package com.fenrovan.yuki.sdkmerge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 *
 * 功能描述：所有插件的接口
 */
public interface IPlugin {

    void onStart();

    void onStop();

    void onRestart();

    void onResume();

    void onPause();

    void onDestroy();

    boolean onBackPressed();

    void onCreateActivity(Activity activity);

    void onCreateApplication(Application application);

    /** 创建活动就出现的启动界面（包括声明） */
    void onCreateSplash(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    //获取一个外部Activity的声明
    Class<?> externalActivity();

    /**注入插件管理器，之后调用postInjectMgr*/
    void injectMgr(SDKMergeManager sdkMergeManager);

    /**
     * BasePlugin's implementation acts only on the request code saved by its own last permission
     * request.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent intent);

    //定义插件类型
    SDKMergeManager.PluginType getType();
}
