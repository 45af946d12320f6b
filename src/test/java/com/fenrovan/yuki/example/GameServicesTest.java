/*
 * Robolectric tests of the non-ad services the manager passes to its SDK plugin: pay with its
 * charge report, exit, more games, event forwarding to every plugin, analytics setup and the ads
 * file provider. Pay callbacks log into the same Channel.events list the Channel plugins write to,
 * so one list shows the order of both.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenrovan.yuki.example.channel.Channel;
import com.fenrovan.yuki.library.AdsFileProvider;
import com.fenrovan.yuki.sdkmerge.IExitInterface;
import com.fenrovan.yuki.sdkmerge.IPaySuccessInterface;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class GameServicesTest extends AppTest {
    private static final List<String> events = Channel.events;

    private static final IPaySuccessInterface PAY = new IPaySuccessInterface() {
        @Override
        public void doPaySuccess(int id) { events.add("success " + id); }
        @Override
        public void doPayFalse(int id) { events.add("false " + id); }
        @Override
        public void doPayCancel(int id) { events.add("cancel " + id); }
        @Override
        public void doPayComplete(int id) { events.add("complete " + id); }
    };

    /**
     * Kept apart from Channel.events and not reset by clearSingletons, so the exit test clears it
     * itself.
     */
    private static final List<String> exits = new java.util.ArrayList<>();
    private static final IExitInterface EXIT = new IExitInterface() {
        @Override
        public void exit() { exits.add("exit"); }
        @Override
        public void cancel() { exits.add("cancel"); }
    };

    @Test
    public void payReportsTheChargeBeforeTheCallerHearsAndPassesTheRestOn() throws Exception {
        initChannel();
        SDKMergeManager.ins().pay(42, 6f, "gems", PAY);
        // The charge report comes first: a run of digits, an underscore and the id 42, then the
        // item, price, currency and a label.
        assertTrue(events.get(0), events.get(0).matches("\\d+_42 gems 6.0 CNY 默认"));
        assertEquals("success 42", events.get(1));
        // The SDK plugin keeps the callback it was given; driving it directly shows failure,
        // cancel and complete pass through unchanged, with no charge report.
        IPaySuccessInterface fromSdk = ((Channel.Sdk) SDKMergeManager.ins().getSdkPlugin()).payCallback;
        fromSdk.doPayFalse(1);
        fromSdk.doPayCancel(2);
        fromSdk.doPayComplete(3);
        SDKMergeManager.ins().doQuery(PAY);
        assertEquals(Arrays.asList("false 1", "cancel 2", "complete 3", "query"), events.subList(2, 6));
    }

    @Test
    public void exitUsesTheSdksOwnExitOrTheConfirmDialog() throws Exception {
        exits.clear();
        // Before initChannel there is no game activity or Channel SDK, and this call reports exit
        // at once.
        SDKMergeManager.ins().exitGame(EXIT);
        initChannel();
        start(GameActivity.class, new Intent());
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            SDKMergeManager.ins().exitGame(EXIT);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("退出", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
            assertEquals("是否退出游戏?", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
            // Positive reports exit; negative reports cancel.
            dialog.getButton(button).performClick();
            // idle(0) runs the tasks the click posted without moving the clock.
            idle(0);
        }
        assertEquals(Arrays.asList("exit", "exit", "cancel"), exits);
    }

    @Test
    public void moreGamesFollowTheSdk() throws Exception {
        // The default SDK offers no more games; Channel's does and logs the call.
        assertFalse(SDKMergeManager.ins().hasMoreGame());
        initChannel();
        assertTrue(SDKMergeManager.ins().hasMoreGame());
        SDKMergeManager.ins().showMoreGame();
        assertEquals(Arrays.asList("more games"), events);
    }

    @Test
    public void theGamesEventsReachEveryPluginInOrderAndBackStopsAtTheFirstTaker() throws Exception {
        initChannel();
        GameActivity game = start(GameActivity.class, new Intent());
        ActivityController<?> controller = controllers.get(0);
        // Chained calls drive the activity through the whole lifecycle, then a new intent.
        controller.pause().stop().restart().resume().newIntent(new Intent("again"));
        game.onActivityResult(3, 0, null);
        game.onRequestPermissionsResult(4, new String[0], new int[0]);
        controller.pause().stop().destroy();
        // Events come in pairs, the tool plugin's first: an entry "tool X" must be followed by
        // "ads X".
        for (int i = 0; i < events.size(); i += 2) {
            assertEquals(events.get(i).replace("tool", "ads"), events.get(i + 1));
        }
        // The second word names the event; nine distinct names must appear.
        assertEquals(9, events.stream().map(e -> e.split(" ")[1]).distinct().count());
        events.clear();
        game.onBackPressed();
        // Back reaches the tool plugin only: it takes the press, so the ads plugin is never asked.
        assertEquals(Arrays.asList("tool back"), events);
    }

    @Test
    public void analyticsSetUpWithTheBuildsKeyAndChannelOnActivityCreation() {
        start(GameActivity.class, new Intent());
        // Both values are BuildConfig's YUKI_BC_UMENG_KEY and YUKI_BC_UMENG_CHANNLE.
        assertEquals("example-umeng-key", UMConfigure.sAppkey);
        assertEquals("example", UMConfigure.sChannel);
    }

    @Test
    public void adsFileProviderServesFilesUnderItsPaths() throws Exception {
        String authority = "com.fenrovan.yuki.example.adsfileprovider";
        File file = new File(app().getFilesDir(), "ads/ad.txt");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("ad".getBytes("UTF-8"));
        }
        // A file under filesDir/ads maps to a content Uri whose bytes the resolver serves back.
        Uri uri = AdsFileProvider.getUriForFile(app(), authority, file);
        assertEquals("content", uri.getScheme());
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            assertEquals("ad", new String(in.readAllBytes(), "UTF-8"));
        }
        // A file in the cache directory lies outside the provider's paths and is refused.
        assertThrows(IllegalArgumentException.class, () -> AdsFileProvider.getUriForFile(app(), authority, new File(app().getCacheDir(), "x")));
    }
}
