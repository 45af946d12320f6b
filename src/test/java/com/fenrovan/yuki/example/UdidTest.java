/*
 * Fakes the game-center app's bound service, which answers getGameBoxUdId through the callback
 * registered last. The tests then check what UdidManager returns and what it stores under KEY in
 * the default shared preferences. The scenarios cover a fresh answer, a cached value, a "1000"
 * prefix, and no service at all.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;

import cn.m4399.ad.model.provider.UdidManager;

import com.m4399.gamecenter.service.aidl.ISdkTaskCallback;
import com.m4399.gamecenter.service.aidl.ITaskBinder;

import org.junit.Test;

public class UdidTest extends AppTest {
    private static final String KEY = "com.m4399.game.center.UDID";
    private static final Intent SERVICE = new Intent("com.m4399.gamecenter.aidl.channel.service").setPackage("com.m4399.gamecenter");

    /** The game-center app, a host outside this project, answering with the given udid. */
    private static void gameCenter(final String udid) {
        // Binding an Intent equal to SERVICE returns this binder. Its getGameBoxUdId answers
        // through the callback registered last.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(SERVICE, new ComponentName("com.m4399.gamecenter", "Channel"), new ITaskBinder.Stub() {
            ISdkTaskCallback callback;

            @Override
            public void registerCallback(ISdkTaskCallback cb) { callback = cb; }
            @Override
            public void unregisterCallback(ISdkTaskCallback cb) { callback = null; }
            @Override
            public void getGameBoxUdId() throws android.os.RemoteException { callback.onGetUdId(udid); }
        });
    }

    private static String stored() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getString(KEY, null);
    }

    /**
     * Each lookup uses a new manager and idles before reading, because the udid arrives through
     * the service callback.
     */
    private static UdidManager lookUp() {
        UdidManager manager = new UdidManager();
        manager.init(app());
        idle(100);
        return manager;
    }

    @Test
    public void adSdkStartUpStoresTheGameCentersUdid() {
        gameCenter("abc");
        // AdUnionSDK.init starts a UdidManager, so reaching the splash is enough to store the
        // answer.
        launchToSplash();
        assertEquals("abc", stored());
    }

    @Test
    public void cachedUdidWinsAndBindsNothing() {
        // A udid already in preferences is returned as is, and no service connection is made.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(KEY, "cached").commit();
        gameCenter("abc");
        assertEquals("cached", lookUp().getUdid());
        assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void udidStartingWith1000IsKeptAs1000AndNotStored() {
        // "1000777" becomes "1000" and is not written to preferences.
        gameCenter("1000777");
        assertEquals("1000", lookUp().getUdid());
        assertNull(stored());
    }

    @Test
    public void failingServiceOrBindGivesEmpty() {
        // No service is registered here, then the action is made unbindable. Both times the result
        // is "" and nothing is stored.
        assertEquals("", lookUp().getUdid());
        shadowOf(app()).declareActionUnbindable(SERVICE.getAction());
        assertEquals("", lookUp().getUdid());
        assertNull(stored());
    }
}
