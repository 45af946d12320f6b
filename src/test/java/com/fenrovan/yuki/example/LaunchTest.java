/*
 * Tests of the launch order: InitActivity, the ads permission activity, splash, health notice, any
 * custom activities, then the game, with orientation choosing the Land or Por versions. Also
 * covers plugin loading from a channel's BuildConfig and reading IApplication hooks listed in an
 * asset file.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;

import com.fenrovan.yuki.activity.InitActivity;
import com.fenrovan.yuki.activity.LandJKGGActivity;
import com.fenrovan.yuki.activity.LandSplashActivity;
import com.fenrovan.yuki.activity.PorJKGGActivity;
import com.fenrovan.yuki.library.AdsActivityLand;
import com.fenrovan.yuki.library.M4399ADSImpl;
import com.fenrovan.yuki.sdkmerge.ApplicationImpl;
import com.fenrovan.yuki.sdkmerge.DefaultADControl;
import com.fenrovan.yuki.sdkmerge.DefaultSDK;
import com.fenrovan.yuki.sdkmerge.IApplication;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LaunchTest extends AppTest {
    /** Starts the manager again as another game's hook would. */
    private void init(SDKMergeManager.ScreenOrientation orientation, boolean jkgg, Class<?>... custom) throws Exception {
        // Settings go in after the reset and before init, which fixes the launch queue; custom
        // activities queue in the order given.
        clearSingletons();
        SDKMergeManager.ins().setEnabledJKGG(jkgg);
        for (Class<?> c : custom) {
            SDKMergeManager.ins().AddCustomActivity(c);
        }
        SDKMergeManager.ins().init(app(), orientation, ExampleApplication.class);
    }

    /** The launch queue, drawn from the manager one activity at a time. */
    private List<String> queue() {
        // Any started activity serves as the caller of RunNextActvity.
        Activity activity = start(Activity.class, new Intent());
        List<String> queue = new ArrayList<>();
        Intent intent;
        SDKMergeManager.ins().RunNextActvity(activity);
        // Each call starts the next queued activity; the loop ends when a call starts nothing.
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            queue.add(intent.getComponent().getClassName());
            SDKMergeManager.ins().RunNextActvity(activity);
        }
        return queue;
    }

    @Test
    public void landscapePicksTheLandActivities() throws Exception {
        init(SDKMergeManager.ScreenOrientation.LANDSCAPE, true);
        start(InitActivity.class, new Intent());
        Activity ads = next();
        assertTrue(ads instanceof AdsActivityLand);
        answerPermissions(ads, true);
        assertTrue(next() instanceof LandSplashActivity);
        assertEquals(LandJKGGActivity.class.getName(), nextClass());
    }

    @Test
    public void launchQueueRunsHealthNoticeThenCustomActivitiesThenTheGame() throws Exception {
        init(SDKMergeManager.ScreenOrientation.PORTRAIT, true, AdsActivityLand.class);
        // Order: health notice, custom activities, then the game class.
        assertEquals(Arrays.asList(PorJKGGActivity.class.getName(), AdsActivityLand.class.getName(), GameActivity.class.getName()), queue());
        init(SDKMergeManager.ScreenOrientation.PORTRAIT, false);
        assertEquals(Arrays.asList(GameActivity.class.getName()), queue());
        // With the application's meta-data removed the queue is empty, so the game entry comes
        // from that meta-data.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData = null;
        init(SDKMergeManager.ScreenOrientation.PORTRAIT, false);
        assertTrue(queue().isEmpty());
    }

    @Test
    public void alwaysRunActivityGoesStraightThere() {
        // A class set with alwaysRunActivity is started at once, skipping the whole queue, and
        // InitActivity finishes.
        InitActivity.alwaysRunActivity(GameActivity.class);
        Activity init = start(InitActivity.class, new Intent());
        assertEquals(GameActivity.class.getName(), startedClass());
        assertTrue(init.isFinishing());
    }

    @Test
    public void launcherThatIsNotTheTaskRootJustFinishes() {
        org.robolectric.android.controller.ActivityController<InitActivity> controller = org.robolectric.Robolectric.buildActivity(InitActivity.class);
        // Not being task root makes InitActivity finish without starting anything, though it is
        // still added to activityList.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(1, InitActivity.activityList.size());
    }

    @Test
    public void pluginLoading() throws Exception {
        assertTrue(SDKMergeManager.ins().getSdkPlugin() instanceof DefaultSDK);
        // A field missing from BuildConfig gives null rather than an exception.
        assertNull(SDKMergeManager.ins().getBuildConfig("NO_SUCH_FIELD"));
        // Class names passed this way end with DefaultADControl as the ad control and two ads
        // plugins, one being M4399ADSImpl.ins under m4399ads.
        initChannel("com.fenrovan.yuki.library.mfopen.MFController", "com.fenrovan.yuki.sdkmerge.DefaultADControl",
                "com.fenrovan.yuki.library.M4399ADSImpl");
        assertTrue(SDKMergeManager.ins().getAdControl() instanceof DefaultADControl);
        assertEquals(2, SDKMergeManager.ins().getAdsPlugin().size());
        assertSame(M4399ADSImpl.ins, SDKMergeManager.ins().getAdsPlugin().get("m4399ads"));
    }

    @Test
    public void hooksReadFromAssetsStopAtALineThatNamesNoClass() throws Exception {
        File apk = new File(app().getCacheDir(), "hooks.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/hooks"));
            // Three lines: a real hook, a class that does not exist, and the real hook again.
            zip.write((Hook.class.getName() + "\nno.such.Hook\n" + Hook.class.getName() + "\n").getBytes("UTF-8"));
        }
        final AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // The wrapper hands readAssetsTxt the zip's assets in place of the app's.
        List<IApplication> hooks = ApplicationImpl.readAssetsTxt(new ContextWrapper(app()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        }, "hooks");
        // Reading stops at the line that names no class, so only the first hook is returned.
        assertEquals(1, hooks.size());
        // A missing asset file gives an empty list.
        assertTrue(ApplicationImpl.readAssetsTxt(app(), "no-such-file").isEmpty());
    }

    /**
     * A do-nothing hook with the implicit public no-argument constructor, named in the hooks file
     * above.
     */
    public static class Hook implements IApplication {
        @Override
        public void onCreate(android.app.Application application) {}
    }
}
