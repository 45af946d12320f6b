/*
 * Supplies three plugins for the tests, listed in the channel's BuildConfig: an SDK, a tools
 * plugin and an ad plugin named "testads". Each records what reaches it as text in the static
 * events list, which is shared by every instance. Tests assert on that list, and on the listeners
 * the plugins keep, to see what the framework called and in what order. The SDK and ad plugin also
 * keep callbacks that tests can fire later to finish a payment or a splash.
 */
package com.fenrovan.yuki.example.channel;

import android.app.Activity;
import android.content.Intent;

import com.fenrovan.yuki.sdkmerge.BaseADS;
import com.fenrovan.yuki.sdkmerge.BaseTool;
import com.fenrovan.yuki.sdkmerge.DefaultSDK;
import com.fenrovan.yuki.sdkmerge.IAdAllCallBackListener;
import com.fenrovan.yuki.sdkmerge.IPaySuccessInterface;
import com.fenrovan.yuki.sdkmerge.IRewardAdsChanged;

import java.util.ArrayList;
import java.util.List;

/** Plugins that a channel would bring, recording what reaches them in events. */
public class Channel {
    /**
     * Only ever grows here; nothing in this file clears it.
     */
    public static final List<String> events = new ArrayList<>();
    /**
     * Returned by Sdk.externalPlugin; null until a test sets it.
     */
    public static String[] external;

    public static class Sdk extends DefaultSDK {
        public IPaySuccessInterface payCallback;

        @Override
        public void pay(int payId, float price, String itemName, IPaySuccessInterface callback) {
            // Kept so a test can report the payment result itself; super.pay still runs
            // afterwards.
            payCallback = callback;
            super.pay(payId, price, itemName, callback);
        }

        @Override
        public void doQuery(IPaySuccessInterface callback) {
            // Only records the query; the callback is never called.
            events.add("query");
        }

        @Override
        public boolean autoShowSplashActivity() {
            return false;
        }

        @Override
        public String[] externalPlugin() {
            return external;
        }

        @Override
        public boolean hasExit() {
            return false;
        }

        @Override
        public boolean hasMoreGame() {
            // With more games on offer, a more-games request reaches showMoreGame, which records
            // "more games".
            return true;
        }

        @Override
        public void showMoreGame() {
            events.add("more games");
        }
    }

    public static class Tool extends BaseTool {
        @Override
        public void postInjectMgr() {}

        @Override
        public boolean enableChargeReport() {
            // Turns charge reports on so that chargeReport is called.
            return true;
        }

        @Override
        public void chargeReport(String reportId, String itemName, float price, String currency, float pricecost, String channelName) {
            // pricecost is not recorded. For example, reportId "r1", item "gem", price 6f,
            // currency "CNY" and channel "ch" give "r1 gem 6.0 CNY ch".
            events.add(reportId + " " + itemName + " " + price + " " + currency + " " + channelName);
        }

        @Override
        public boolean onBackPressed() {
            events.add("tool back");
            // Returns true, while Ads.onBackPressed returns false, so the two back events can be
            // told apart.
            return true;
        }

        @Override
        public void onStart() { events.add("tool start"); }
        @Override
        public void onStop() { events.add("tool stop"); }
        @Override
        public void onRestart() { events.add("tool restart"); }
        @Override
        public void onResume() { events.add("tool resume"); }
        @Override
        public void onPause() { events.add("tool pause"); }
        @Override
        public void onDestroy() { events.add("tool destroy"); }
        @Override
        public void onNewIntent(Intent intent) { events.add("tool intent " + intent.getAction()); }
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) { events.add("tool result " + requestCode); }
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { events.add("tool permissions " + requestCode); }
    }

    public static class Ads extends BaseADS {
        /**
         * The last splash listener, kept so a test can end the splash itself.
         */
        public IAdAllCallBackListener splash;
        /**
         * Set by registVideoAdsState. preloadVideo calls it, so registration must come first.
         */
        IRewardAdsChanged state;
        /**
         * False until preloadVideo runs; videoHasLoaded reports it.
         */
        boolean loaded;

        @Override
        public void postInjectMgr() {}

        @Override
        public String getName() {
            return "testads";
        }

        @Override
        public boolean hasSplashAd() {
            return true;
        }

        @Override
        public boolean hasInertAd() {
            return true;
        }

        @Override
        public boolean hasVideoAd() {
            return true;
        }

        @Override
        public void showInsertAd(Activity activity, IAdAllCallBackListener callback) {
            // Only records the request; the callback is never called, and the same is true for
            // video.
            events.add("testads insert");
        }

        @Override
        public void showVideoAd(Activity activity, IAdAllCallBackListener callback) {
            events.add("testads video");
        }

        @Override
        public void showSplashAd(Activity activity, IAdAllCallBackListener listener) {
            // Shows nothing; the listener is only stored in splash.
            splash = listener;
        }

        @Override
        public boolean needPreloadVideo() {
            return true;
        }

        @Override
        public boolean videoHasLoaded() {
            return loaded;
        }

        @Override
        public void registVideoAdsState(IRewardAdsChanged stateChangeListener) {
            state = stateChangeListener;
        }

        @Override
        public void preloadVideo() {
            loaded = true;
            // Reports the video as ready right away, within the preloadVideo call.
            state.onStateChange(true);
        }

        @Override
        public void onResumeSplash() { events.add("splash resume"); }
        @Override
        public void onPauseSplash() { events.add("splash pause"); }
        @Override
        public void onStopSplash() { events.add("splash stop"); }

        @Override
        public boolean onBackPressed() {
            events.add("ads back");
            return false;
        }

        @Override
        public void onStart() { events.add("ads start"); }
        @Override
        public void onStop() { events.add("ads stop"); }
        @Override
        public void onRestart() { events.add("ads restart"); }
        @Override
        public void onResume() { events.add("ads resume"); }
        @Override
        public void onPause() { events.add("ads pause"); }
        @Override
        public void onDestroy() { events.add("ads destroy"); }
        @Override
        public void onNewIntent(Intent intent) { events.add("ads intent " + intent.getAction()); }
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) { events.add("ads result " + requestCode); }
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { events.add("ads permissions " + requestCode); }
    }
}
