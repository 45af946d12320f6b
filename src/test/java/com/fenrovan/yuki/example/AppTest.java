/*
 * Helpers start activities through tracked controllers, follow the intents the app fires by
 * running the main looper, answer permission prompts, and rebuild SDKMergeManager from Channel's
 * config. Time moves two ways: the looper's fake clock through idle, and real time through sleep,
 * because some work runs on other threads. The @After cleanup destroys the tracked activities,
 * then resets every static singleton and flag by reflection or direct assignment.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenrovan.utils.MFWrap;
import com.fenrovan.yuki.activity.InitActivity;
import com.fenrovan.yuki.example.channel.Channel;
import com.fenrovan.yuki.library.AdsActivityPor;
import com.fenrovan.yuki.library.M4399ADSImpl;
import com.fenrovan.yuki.sdkmerge.IAdAllCallBackListener;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;
import com.mf.sdk.core.MFAdControl;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app as Robolectric creates it from the manifest, with helpers that follow the activities it
 * starts. Statics live on between tests, so each test leaves the singletons cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Every activity started through start, in start order; tests take controllers.get(0) as the
     * first one, and cleanup destroys them all.
     */
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, moving its clock on, until the app starts an activity. */
    protected static Intent nextIntent() {
        // A one-slot array lets the lambda hand back the intent it polled.
        final Intent[] intent = new Intent[1];
        // The permission request is an intent to the system's own activity, not the app's.
        waitUntil(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null && intent[0].getComponent() != null);
        return intent[0];
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // A thirty-second wall-clock limit; past it the test fails instead of spinning forever.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("waited in vain");
            }
            idle(100);
            // The real sleep gives other threads wall-clock time, which idle alone does not move.
            sleep(20);
        }
    }

    /** The container that AdUnion4399Controller lays over the game for native ads. */
    protected static ViewGroup nativeContainer(Activity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        // Depends on the layout the controller adds: the first child of content, then its first
        // child; a change there breaks this lookup.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** The class of the next activity the app starts, waiting for it. */
    protected static String nextClass() {
        return nextIntent().getComponent().getClassName();
    }

    /** The class of the activity the app has just started. */
    protected static String startedClass() {
        // Does not wait or run the looper; with nothing started, getNextStartedActivity is null
        // and this throws NullPointerException.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Creates, starts and resumes the next activity the app starts. */
    @SuppressWarnings("unchecked")
    protected Activity next() {
        Intent intent = nextIntent();
        try {
            // The cast is unchecked; a class name that does not load fails the test as an
            // AssertionError.
            return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume; tracking the controller lets
        // cleanup destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Answers the permission request of an AdsActivity as a user would. */
    protected static void answerPermissions(Activity activity, boolean grant) {
        // Reads what the activity last asked for; the same request code is passed back below.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so granting needs no
        // fill.
        int[] results = new int[asked.length];
        if (grant) {
            // The shadow's grant or denial makes later permission checks agree with the results
            // passed back.
            shadowOf(app()).grantPermissions(asked);
        } else {
            shadowOf(app()).denyPermissions(asked);
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
    }

    /** Launches as the launcher does and follows the app through AdsActivity. */
    protected Activity launchToSplash() {
        // A launcher intent, as the home screen sends; the first next() is the permission activity
        // and the second is the splash.
        start(InitActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        answerPermissions(next(), true);
        return next();
    }

    /** The game activity after the ad SDK's start-up, skipping the splash and the health notice. */
    protected GameActivity game() {
        answerPermissions(start(AdsActivityPor.class, new Intent(app(), AdsActivityPor.class)), true);
        // Consumes the intent fired after the answer without starting it, so it neither runs nor
        // lingers for startedClass.
        nextIntent();
        return start(GameActivity.class, new Intent(app(), GameActivity.class));
    }

    /** Starts the plugin manager again as a channel's build would, from its own BuildConfig. */
    protected void initChannel(String... external) throws Exception {
        // Cleanup first nulls SDKMergeManager._ins, so init works on a new manager, not one an
        // earlier init made.
        clearSingletons();
        // Channel.external is set before init runs; pluginLoading passes extra plugin class names
        // this way.
        Channel.external = external;
        SDKMergeManager.ins().init(app(), SDKMergeManager.ScreenOrientation.PORTRAIT, Channel.class);
    }

    /** A caller's ad listener that writes down what it hears. */
    protected static class Heard implements IAdAllCallBackListener {
        /**
         * Entries are kept in arrival order, which is what the tests compare.
         */
        public final List<String> list = new ArrayList<>();

        @Override
        public void onAdReady() { list.add("ready"); }
        @Override
        public void onAdShow() { list.add("show"); }
        @Override
        public void onAdFailed(String error) { list.add("failed " + error); }
        @Override
        public void onAdClick() { list.add("click"); }
        @Override
        public void onAdClose() { list.add("close"); }
        @Override
        public void onVideoPlayComplete() { list.add("complete"); }
    }

    protected static void idle(long millis) {
        // Moves the main looper's clock on and runs what falls due; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void clearSingletons() throws Exception {
        Channel.events.clear();
        Channel.external = null;
        for (ActivityController<?> controller : controllers) {
            // Controllers a test already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
        // The live MFWrap gets onDestroy before its _ins field is nulled.
        MFWrap.getInstance().onDestroy();
        set(MFWrap.class, "_ins", null);
        set(SDKMergeManager.class, "_ins", null);
        set(com.fenrovan.yuki.sdkmerge.ApplicationImpl.class, "self", null);
        set(com.fenrovan.yuki.library.AdUnion4399Controller.class, "instance", null);
        set(com.mob4399.adunion.AdUnionSDK.class, "inited", false);
        set(InitActivity.class, "alwaysRun", false);
        InitActivity.activityList.clear();
        M4399ADSImpl.ADS_INIT = false;
        M4399ADSImpl.ins = null;
        // MFAdControl's statics go back to the values the tests start from.
        MFAdControl.controlValue = 0;
        MFAdControl.endsaShowSeconds = 30;
        MFAdControl.showMaxCount = 3;
        MFAdControl.intervalSeconds = 0;
    }

    protected static void set(Class<?> cls, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared in that exact class; setAccessible opens
        // private ones, and the null receiver works because each field is static.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
