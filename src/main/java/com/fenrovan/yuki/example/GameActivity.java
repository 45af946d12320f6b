/*
 * Passes each lifecycle, intent, result and permission callback to the SDKMergeManager singleton.
 * The framework's own handler always runs first, so plugins see every event the game receives, in
 * the order Android delivers them.
 */
package com.fenrovan.yuki.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

/**
 * The game's own activity: it hands its events to SDKMergeManager.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GameServicesTest shows the analytics key and channel from BuildConfig are set once this
        // call returns for a new activity.
        SDKMergeManager.ins().onCreateActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKMergeManager.ins().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKMergeManager.ins().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKMergeManager.ins().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKMergeManager.ins().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKMergeManager.ins().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKMergeManager.ins().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKMergeManager.ins().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKMergeManager.ins().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The manager returns true when a plugin took the press; only otherwise does the default
        // finish-on-back run, and GameServicesTest shows the first taker stops the rest.
        if (!SDKMergeManager.ins().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKMergeManager.ins().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
