/*
 * Robolectric tests of the ad paths through SDKMergeManager: the splash at launch, native and
 * interstitial insert ads, video ads with their loaded state, and how DefaultADControl picks
 * plugins. Heard records callbacks in arrival order, so each assertion checks both which callbacks
 * came and their sequence. AppTest's cleanup resets the static ad state between tests.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.fenrovan.yuki.activity.PorJKGGActivity;
import com.fenrovan.yuki.activity.PorSplashActivity;
import com.fenrovan.yuki.activity.SplashActivity;
import com.fenrovan.yuki.example.channel.Channel;
import com.fenrovan.yuki.library.M4399ADSImpl;
import com.fenrovan.yuki.library.m4399ads.R;
import com.fenrovan.yuki.sdkmerge.DefaultADControl;
import com.fenrovan.yuki.sdkmerge.IADControl;
import com.fenrovan.yuki.sdkmerge.IAds;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AdsTest extends AppTest {
    @Test
    public void adSdkStartUpSucceedsThenSplashAdShowsAndMovesOnOnce() {
        // launchToSplash walks InitActivity and the permission screen, so the ad SDK starts for
        // real here.
        Activity splash = launchToSplash();
        assertTrue(M4399ADSImpl.ADS_INIT);
        ViewGroup container = splash.findViewById(R.id.layout_splash_container);
        assertEquals(1, container.getChildCount());
        assertEquals(PorJKGGActivity.class.getName(), nextClass());
        assertTrue(splash.isFinishing());
        // Ten more seconds of looper time start nothing else, so the move to the notice happens
        // only once.
        idle(10000);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void failedAdSdkStartUpStillGoesOnAndNoSplashAdMovesOnAtOnce() {
        M4399ADSImpl.APP_ID = "";
        // The launch still reaches a splash activity although start-up fails, as ADS_INIT shows
        // next.
        Activity splash = launchToSplash();
        assertFalse(M4399ADSImpl.ADS_INIT);
        assertTrue(splash instanceof PorSplashActivity);
        assertNull(splash.findViewById(R.id.layout_splash_container));
        // startedClass does not wait: the notice was started during the splash's setup, with no
        // splash ad to wait for.
        assertEquals(PorJKGGActivity.class.getName(), startedClass());
    }

    @Test
    public void failedSplashAdMovesOn() {
        M4399ADSImpl.ADS_INIT = true; // the ad SDK itself never started, so its splash fails
        start(PorSplashActivity.class, new Intent());
        idle(100);
        assertEquals(PorJKGGActivity.class.getName(), startedClass());
    }

    @Test
    public void splashWaitsForLaunchGameAndMovesOnOnceWithItsLifecycleAtTheAd() throws Exception {
        initChannel();
        SplashActivity splash = start(PorSplashActivity.class, new Intent());
        Channel.Ads ads = (Channel.Ads) SDKMergeManager.ins().getAdsPlugin().get("testads");
        // No splash ad is requested until launchGame is called.
        assertNull(ads.splash);
        SplashActivity._ins.launchGame();
        // Pausing and resuming the splash reaches the ad, as the logged Channel events show.
        controllers.get(0).pause().resume();
        assertEquals(Arrays.asList("splash pause", "splash resume"), Channel.events);
        // Both a failure and a close arrive, yet GameActivity is started once and the splash
        // finishes.
        ads.splash.onAdFailed("no fill");
        ads.splash.onAdClose();
        assertEquals(GameActivity.class.getName(), startedClass());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nativeInsertAdShowsScaledInTheCentredContainerAndHoldsOthersOff() {
        GameActivity game = game();
        Heard heard = new Heard();
        SDKMergeManager.ins().showInsertAds(game, heard);
        idle(100);
        ViewGroup container = nativeContainer(game);
        View ad = container.getChildAt(0);
        Point screen = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(screen);
        // The ad is scaled on Y to nine tenths of the screen height over 1000: a 1920-pixel-tall
        // screen gives 1.728.
        assertEquals(screen.y * 0.9f / 1000, ad.getScaleY(), 1e-4);
        assertEquals(Arrays.asList("ready", "show"), heard.list);

        Heard whileShown = new Heard();
        // A request while the ad is on screen fails at once with the [sdk] message.
        SDKMergeManager.ins().showInsertAds(game, whileShown);
        // Clicking the ad reports click then close to the first caller and empties the container.
        ad.performClick();
        Heard beforeInterval = new Heard();
        // Asked right after the close, before the insert interval has passed, the request fails
        // too.
        SDKMergeManager.ins().showInsertAds(game, beforeInterval);
        assertEquals(Arrays.asList("ready", "show", "click", "close"), heard.list);
        assertEquals(0, container.getChildCount());
        assertEquals(Collections.singletonList("failed [sdk]暂不显示广告"), whileShown.list);
        assertEquals(Collections.singletonList("failed [sdk]暂不显示广告"), beforeInterval.list);
    }

    @Test
    public void interstitialWhenUseInsertIsSet() {
        GameActivity game = game();
        // useNative false sends the request through the interstitial path instead of the native
        // container.
        M4399ADSImpl.ins.useNative = false;
        Heard heard = new Heard();
        SDKMergeManager.ins().showInsertAds(game, heard);
        idle(100);
        // Only close, then ready, reach the caller on this path.
        assertEquals(Arrays.asList("close", "ready"), heard.list);
    }

    @Test
    public void videoReachesTheCallerAndKeepsInsertAdsOffWhileItPlays() {
        final GameActivity game = game();
        final Heard duringVideo = new Heard();
        Heard heard = new Heard() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                // Asking for an insert ad from within the video's show callback must fail while
                // the video plays.
                SDKMergeManager.ins().showInsertAds(game, duringVideo);
            }
        };
        // Two rounds check that the video can be shown again after each close brings a fresh
        // ready.
        for (int i = 0; i < 2; i++) {
            SDKMergeManager.ins().showVideoAds(game, heard);
            idle(100);
        }
        assertEquals(Arrays.asList("show", "complete", "close", "ready", "show", "complete", "close", "ready"), heard.list);
        assertEquals(Collections.nCopies(2, "failed [sdk]视频广告正在播放"), duringVideo.list);
    }

    @Test
    public void noVideoAdWithoutTheAdSdk() {
        GameActivity game = start(GameActivity.class, new Intent());
        Heard heard = new Heard();
        SDKMergeManager.ins().showVideoAds(game, heard);
        assertEquals(Collections.singletonList("failed 没有视频广告"), heard.list);
        // With no plugin holding a video, the loaded state still reads true.
        assertTrue(SDKMergeManager.ins().isVideoAdsLoaded());
    }

    @Test
    public void videoLoadedStateFollowsPreloadingPlugins() throws Exception {
        initChannel();
        // After a fresh init, the channel's plugin has no video until preloadVideo runs.
        assertFalse(SDKMergeManager.ins().isVideoAdsLoaded());
        final boolean[] told = new boolean[1];
        // The state listener is told the new loaded value during preloadVideo.
        SDKMergeManager.ins().registVideoAdsState(loaded -> told[0] = loaded);
        SDKMergeManager.ins().preloadVideo();
        assertTrue(told[0]);
        assertTrue(SDKMergeManager.ins().isVideoAdsLoaded());
        initChannel();
        // Preloading with no listener registered still succeeds and updates the state.
        SDKMergeManager.ins().preloadVideo(); // no listener registered
        assertTrue(SDKMergeManager.ins().isVideoAdsLoaded());
    }

    @Test
    public void defaultAdControlCountsTheIntervalFromTheShow() throws Exception {
        initChannel();
        IADControl control = SDKMergeManager.ins().getAdControl();
        assertTrue(control instanceof DefaultADControl);
        // Non-null means the control offers insert plugins; null means none may show now.
        assertNotNull(control.needShowInsertAd());
        control.onInsertAdShow();
        // The interval starts at the show, so right after it nothing is offered.
        assertNull(control.needShowInsertAd());
        SDKMergeManager.ins().setInsertAdsInterval(0);
        // With a zero interval, the offer returns right after a show.
        control.onInsertAdShow();
        assertNotNull(control.needShowInsertAd());
        // beginAds holds insert ads off until endAds, whatever the interval.
        control.beginAds();
        assertNull(control.needShowInsertAd());
        control.endAds();
        assertNotNull(control.needShowInsertAd());
    }

    @Test
    public void defaultAdControlSkipsDisabledPluginsForEveryAdType() throws Exception {
        initChannel();
        // Setting ADS_INIT makes the m4399ads plugin eligible without starting its SDK.
        M4399ADSImpl.ADS_INIT = true;
        IADControl control = SDKMergeManager.ins().getAdControl();
        IAds testAds = SDKMergeManager.ins().getAdsPlugin().get("testads");
        IAds m4399 = SDKMergeManager.ins().getAdsPlugin().get("m4399ads");
        assertSame(testAds, control.needShowSplashAd());
        assertEquals(2, control.needShowVideoAd().size());
        // Disabling testads removes it from every choice; m4399ads offers no splash here, so the
        // splash choice becomes null.
        testAds.setEnabeld(false);
        assertNull(control.needShowSplashAd());
        assertEquals(Collections.singletonList(m4399), control.needShowInsertAd());
        assertEquals(Collections.singletonList(m4399), control.needShowVideoAd());
    }
}
