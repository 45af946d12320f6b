/*
 * Checks M4399ADSImpl's permission flow in two ways. First, refusing the start-up permission
 * request still lets the app go on to the splash and start the ad SDK. Second, the plugin is fed a
 * scripted series of requests and answers, and the texts its callback receives are compared in
 * order.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.fenrovan.yuki.activity.PorSplashActivity;
import com.fenrovan.yuki.activity.InitActivity;
import com.fenrovan.yuki.library.M4399ADSImpl;
import com.fenrovan.yuki.sdkmerge.IPMCallBack;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionTest extends AppTest {
    @Test
    public void adsStartUpGoesOnWhenPermissionsAreRefused() {
        start(InitActivity.class, new Intent());
        // The activity after InitActivity is the one asking; every permission it asked for is
        // refused.
        answerPermissions(next(), false);
        assertTrue(next() instanceof PorSplashActivity);
        assertTrue(M4399ADSImpl.ADS_INIT);
    }

    @Test
    public void permissionAnswersFromThePlugin() {
        final List<String> heard = new ArrayList<>();
        IPMCallBack callBack = new IPMCallBack() {
            @Override
            public void onPermissionGrant() { heard.add("granted"); }
            @Override
            public void PermissionDenied(String reason) { heard.add(reason); }
        };
        Activity activity = start(Activity.class, new Intent());
        M4399ADSImpl plugin = M4399ADSImpl.ins;
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // -1 is PackageManager.PERMISSION_DENIED for both permissions.
        int[] denied = {-1, -1};

        // Request code 7 asks for both permissions, in the order of asked.
        plugin.checkAndRequestPermissions(activity, 7, callBack);
        assertEquals(Arrays.asList(asked), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        plugin.onRequestPermissionsResult(8, asked, denied); // another request: ignored
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        // Denied while the rationale may still be shown gives "user denied".
        plugin.onRequestPermissionsResult(7, asked, denied);
        plugin.checkAndRequestPermissions(activity, 7, callBack);
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], false);
        // Denied with no rationale left gives "user reject".
        plugin.onRequestPermissionsResult(7, asked, denied);
        plugin.checkAndRequestPermissions(activity, 7, callBack);
        // new int[2] is all zeros, PackageManager.PERMISSION_GRANTED, so this answer gives
        // "granted".
        shadowOf(app()).grantPermissions(asked);
        plugin.onRequestPermissionsResult(7, asked, new int[2]);
        // The permissions are now held, so the callback hears "granted" without a new answer.
        plugin.checkAndRequestPermissions(activity, 7, callBack); // granted at once
        assertEquals(Arrays.asList("user denied", "user reject", "granted", "granted"), heard);
    }
}
