/*
 * Launch gate that either jumps straight to the class set through alwaysRunActivity or walks
 * activityList one entry at a time, finally opening the splash screen that matches
 * SDKMergeManager's orientation. Each step starts the next activity with FLAG_ACTIVITY_CLEAR_TOP
 * and finishes the current one.
 */
package com.fenrovan.yuki.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

import java.util.ArrayList;

public class InitActivity extends Activity {

    // 待运行的activity队列
    public static ArrayList<Class<?>> activityList = new ArrayList<>();
    private static boolean alwaysRun = false;
    private static Class<?> className = null;

    public static void alwaysRunActivity(Class<?> _className) {
        alwaysRun = true;
        className = _className;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 不是任务的根Activity时直接结束
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // alwaysRunActivity must have been called before this activity is created, which also sets
        // className for the Intent.
        if (alwaysRun) {
            Intent intent = new Intent(this, className);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            runNextActivity(this);
        }
    }

    // 依次运行队列中的下一个activity
    public static void runNextActivity(Activity act) {
        // 运行完全部的activity再进入开屏
        if (activityList.size() == 0) {
            enterSplash(act);
            return;
        }

        // 取队列中的第一个activity并把这个activity从队列删除, 再运行这个activity
        Class<?> cla = activityList.remove(0);
        Intent intent = new Intent(act, cla);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
        act.finish();
    }

    public static void enterSplash(Activity act) {
        // 横竖屏两版
        Class<?> cls = null;

        if (SDKMergeManager.ins().getSplashOrientation() == SDKMergeManager.ScreenOrientation.LANDSCAPE) {
            cls = LandSplashActivity.class;
        } else {
            cls = PorSplashActivity.class;
        }

        Intent intent = new Intent(act, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
        act.finish();
    }
}
