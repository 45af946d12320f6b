/*
 * Full-screen page that stays for getTimeJKGG() seconds, then on the UI thread asks
 * SDKMergeManager to run the next activity and finishes itself. Its ResumeabelThread is paused and
 * resumed with the activity lifecycle and interrupted on destroy.
 */
package com.fenrovan.yuki.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fenrovan.utils.ICallBack;
import com.fenrovan.utils.ResumeabelThread;
import com.fenrovan.yuki.sdkmerge.R;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

public class JkggActivity extends Activity {

    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jkgg_merge);

        int time = SDKMergeManager.ins().getTimeJKGG();

        // The delay is in seconds, e.g. 3 gives a 3000 ms timer.
        _thread = new ResumeabelThread(time * 1000, new ICallBack(){
            @Override
            public void Run(){
                JkggActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDKMergeManager.ins().RunNextActvity(JkggActivity.this);
                        JkggActivity.this.finish();
                    }
                });
            }
        });

        _thread.start();
    }

    ResumeabelThread _thread;

    @Override
    protected void onPause() {
        super.onPause();
        // _thread is created in onCreate, which runs before onPause and onResume, so it is set
        // here.
        _thread.pauseThread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _thread.resumeThread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _thread.interrupt();
    }

    /**
     * Returning true consumes every key, so the back key cannot leave the page before the timer
     * fires.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 屏蔽所有按键, 包括返回键
        return true;
    }
}
