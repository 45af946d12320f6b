/*
 * Start-up activity that asks for the ad module's permissions, initialises the AdUnion SDK with
 * APP_ID, records in M4399ADSImpl.ADS_INIT whether that worked, then moves on through
 * InitActivity. A denied permission still goes on to init, and a failed init still enters the
 * game; it only leaves ADS_INIT false, so the has*Ad checks report no ads.
 */
package com.fenrovan.yuki.library;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.fenrovan.yuki.activity.InitActivity;
import com.fenrovan.yuki.sdkmerge.IPMCallBack;

public class AdsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // M4399ADSImpl.ins is set in onCreateApplication, which has to run before this activity
        // starts.
        M4399ADSImpl.ins.checkAndRequestPermissions(this, 1001, new IPMCallBack() {
            @Override
            public void onPermissionGrant() {
                init();
            }

            @Override
            public void PermissionDenied(String reason) {
                init();
            }
        });
    }

    private void enterGame(){
        InitActivity.runNextActivity(this);
    }

    private void init(){
        String appId = M4399ADSImpl.APP_ID; //媒体编号
        AdUnionParams params = new AdUnionParams.Builder(appId)
                .setDebug(true) //设置debug输出日志
                .build();
        AdUnionSDK.init(this, params, new OnAuInitListener() {
            /**
             * 成功的回调
             * 联盟SDK初始化成功后的回调方法，初始化成功后即可加载各类型广告
             */
            @Override
            public void onSucceed() {
                Log.d(M4399ADSImpl.TAG,"初始化成功");
                M4399ADSImpl.ADS_INIT=true;
                // Entering the game only after the SDK reports back makes ADS_INIT settled before
                // any has*Ad check.
                enterGame();
            }

            /**
             * 失败的回调
             * @param msg 失败的原因描述
             */
            @Override
            public void onFailed(String msg) {
                M4399ADSImpl.ADS_INIT=false;
                enterGame();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the ad module, which made the permission request in onCreate.
        M4399ADSImpl.ins.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
