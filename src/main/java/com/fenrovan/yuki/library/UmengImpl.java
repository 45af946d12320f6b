/*
 * Analytics module that initialises the Umeng SDK when the game activity is created, using a key
 * and channel read from build config. postInjectMgr has to run first because it stores the manager
 * that onCreateActivity reads. Every other lifecycle hook does nothing.
 */
package com.fenrovan.yuki.library;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.fenrovan.yuki.sdkmerge.BaseTool;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengImpl extends BaseTool {

    private static final String Tag = "UMENG_LIBRARY";

    SDKMergeManager mgr;

    private static final String UMENG_KEY = "YUKI_BC_UMENG_KEY";
    private static final String UMENG_CHANNLE = "YUKI_BC_UMENG_CHANNLE";
    /**
     * When true, initUmeng only logs the key and channel and never calls UMConfigure.
     */
    boolean TEST_MODE =false;

    @Override
    public void onCreateApplication(Application app) {

    }

    @Override
    public void postInjectMgr() {
        mgr = sdkMergeManager;
    }

    @Override
    public void onCreateActivity(Activity activity) {
        // Both build config values are cast to String, so each entry must hold a string.
        initUmeng(activity,(String) mgr.getBuildConfig(UMENG_KEY),(String)mgr.getBuildConfig(UMENG_CHANNLE));
    }

    private void initUmeng(Activity activity,String key,String channel) {
        if(TEST_MODE)
        {
            Log.d(Tag,"测试umeng 使用"+key+" - "+channel);
        }else {

            // Registers the device as a phone and passes null as the push secret, the last
            // argument.
            UMConfigure.init(activity, key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
            // AUTO mode has the SDK collect page views on its own.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            Log.d(Tag,"正式umeng:["+key+"] - ["+channel+"]");
        }

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
