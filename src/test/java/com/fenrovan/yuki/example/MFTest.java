/*
 * Checks how the MF ad control decides who gets ads and when. The answers come only from
 * MFAdControl's public static fields, so each scenario sets the fields it relies on before the
 * code reads them. Each scenario then drives the ad plugins through SDKMergeManager, the game
 * activity's lifecycle, or MFWrap directly. It asserts which plugin ends up enabled, what
 * Channel.events recorded and which callbacks arrived, in order.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.fenrovan.utils.IMF;
import com.fenrovan.utils.MFWrap;
import com.fenrovan.yuki.example.channel.Channel;
import com.fenrovan.yuki.sdkmerge.IAds;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;
import com.mf.sdk.core.MFAdControl;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MFTest extends AppTest {
    /**
     * Sets the fields this file treats as a black user: control value 1, a one-second show time
     * and a limit of one show.
     */
    private static void blackUser() {
        MFAdControl.controlValue = 1;
        MFAdControl.endsaShowSeconds = 1;
        MFAdControl.showMaxCount = 1;
    }

    @Test
    public void blackUserGetsTimedInsertAdsUntilTheLimitThenTheSecondPlugin() throws Exception {
        // Sets up the channel with the MF controller class. Plugins are then looked up by their
        // names; "testads" is the name returned by Channel.Ads.getName.
        initChannel("com.fenrovan.yuki.library.mfopen.MFController");
        blackUser();
        IAds m4399 = SDKMergeManager.ins().getAdsPlugin().get("m4399ads");
        IAds testAds = SDKMergeManager.ins().getAdsPlugin().get("testads");
        // testads starts switched off, so the first timed ad must come from another plugin.
        assertFalse(testAds.isEnabeld());
        final ViewGroup container = nativeContainer(game());
        waitUntil(() -> container.getChildCount() == 1);
        // Clicking the native ad uses up the single allowed show. The next insert must then reach
        // testads, with m4399ads switched off.
        container.getChildAt(0).performClick();
        waitUntil(() -> Channel.events.contains("testads insert"));
        assertFalse(m4399.isEnabeld());
        assertTrue(testAds.isEnabeld());
        // With testads removed, reaching the max time again leaves m4399ads enabled, because there
        // is no second plugin to hand over to.
        m4399.setEnabeld(true);
        SDKMergeManager.ins().getAdsPlugin().remove("testads");
        ((IMF) SDKMergeManager.ins().getAdControl()).detactMaxTime();
        assertTrue(m4399.isEnabeld());
    }

    @Test
    public void theGamesPauseResumeAndDestroyDriveTheTimer() {
        blackUser();
        // Five shows allowed, so only the two-second timer decides here, not the count.
        MFAdControl.showMaxCount = 5;
        MFAdControl.endsaShowSeconds = 2;
        GameActivity game = game();
        ActivityController<?> controller = controllers.get(controllers.size() - 1);
        controller.pause();
        // 2500 ms is past the 2-second show time, so an empty container proves the timer did not
        // run while the game was paused.
        sleep(2500);
        idle(100);
        ViewGroup container = nativeContainer(game);
        assertEquals(0, container.getChildCount());
        controller.resume();
        waitUntil(() -> container.getChildCount() == 1);
        container.getChildAt(0).performClick();
        // After the game is destroyed, the same wait must again give no ad.
        controller.pause().stop().destroy();
        MFWrap.getInstance().onResume(); // a stopped timer stays stopped
        sleep(2500);
        idle(100);
        assertEquals(0, container.getChildCount());
    }

    /**
     * Runs with the control value the scenario starts with, taken here as a white user. The
     * channel's BuildConfig sets YUKI_BC_MFOPEN_WHITE_NO_ADS to "1" and YUKI_BC_MFOPEN_BLACK_VIDEO
     * to "testads".
     */
    @Test
    public void whiteUsersGetNoAdsWhenConfiguredAndBlackUsersOnlyTheBlackVideo() throws Exception {
        initChannel("com.fenrovan.yuki.library.mfopen.MFController");
        GameActivity game = start(GameActivity.class, new Intent());
        Heard heard = new Heard();
        SDKMergeManager.ins().showInsertAds(game, heard);
        SDKMergeManager.ins().showVideoAds(game, heard);
        // Both requests fail at once, with the insert failure heard first because it was asked
        // first.
        assertEquals(Arrays.asList("failed [sdk]暂不显示广告", "failed 没有视频广告"), heard.list);
        assertNull(SDKMergeManager.ins().haveSplashAd());
        // Switching to a black user afterwards limits the video choice to the single plugin named
        // as the black video.
        MFAdControl.controlValue = 1;
        IAds testAds = SDKMergeManager.ins().getAdsPlugin().get("testads");
        assertEquals(Collections.singletonList(testAds), SDKMergeManager.ins().getAdControl().needShowVideoAd());
    }

    @Test
    public void mfWrapChecksTheTimeBeforeTheCount() {
        // The show limit of 1 is reached after one show, while the 600-second time is far off.
        MFAdControl.controlValue = 1;
        MFAdControl.showMaxCount = 1;
        MFAdControl.endsaShowSeconds = 600;
        final List<String> calls = new ArrayList<>();
        Activity activity = start(GameActivity.class, new Intent());
        MFWrap wrap = MFWrap.getInstance();
        wrap.init(activity, activity, new IMF() {
            @Override
            public void runInsertAds() { calls.add("show"); }
            @Override
            public void detactMaxTime() { calls.add("max"); }
        }, "id", "channel", 1);
        // The first run shows ("show"). The second run, after one recorded show, adds nothing to
        // calls.
        wrap.runInsertAds();
        wrap.onAdsShow();
        wrap.runInsertAds();
        // The user turns white with a 60-second interval, and a second show is recorded.
        MFAdControl.controlValue = 0;
        wrap.SetIntervalTime(60);
        wrap.onAdsShow();
        assertFalse(wrap.checkTime());
        // Only this run, with checkTime false, reaches detactMaxTime, giving the final list
        // ["show", "max"].
        wrap.runInsertAds();
        assertEquals(Arrays.asList("show", "max"), calls);
    }
}
