/*
 * Tests the health notice, whose countdown counts only the time the activity is visible, and
 * ResumeabelThread, whose pause keeps the remaining time.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.fenrovan.utils.ResumeabelThread;
import com.fenrovan.yuki.activity.PorJKGGActivity;
import com.fenrovan.yuki.sdkmerge.SDKMergeManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

public class JkggTest extends AppTest {
    @Test
    public void healthNoticeCountsOnlyVisibleTimeAndSwallowsKeys() {
        SDKMergeManager.ins().setEnabledJKGG(false); // after init: changes nothing
        launchToSplash();
        Activity jkgg = next();
        assertTrue(jkgg instanceof PorJKGGActivity);
        assertEquals(1, ((ViewGroup) jkgg.findViewById(android.R.id.content)).getChildCount());
        // True means the back key is swallowed while the notice shows.
        assertTrue(jkgg.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ActivityController<?> controller = controllers.get(controllers.size() - 1);
        controller.pause();
        // Real time, half a second more than the notice's seconds, passes while paused; 3 seconds
        // gives a 3500 ms sleep.
        sleep(SDKMergeManager.ins().getTimeJKGG() * 1000 + 500);
        idle(100);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // After resuming, the game starts once the remaining time runs out, and the notice
        // finishes.
        controller.resume();
        assertEquals(GameActivity.class.getName(), nextClass());
        assertTrue(jkgg.isFinishing());
    }

    @Test
    public void resumeabelThreadGoesOnWithTheTimeLeftAndEndsWhenInterrupted() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        ResumeabelThread thread = new ResumeabelThread(2000, runs::incrementAndGet);
        thread.resumeThread(); // not paused: nothing to do
        thread.start();
        sleep(100);
        // Paused 100 ms into a 2000 ms interval, so about 1900 ms are left.
        thread.pauseThread();
        sleep(2500);
        assertEquals(0, runs.get());
        thread.resumeThread();
        // Resuming brings the first run once those 1900 ms pass.
        waitUntil(() -> runs.get() > 0);
        // The interrupt ends the loop through the wait's InterruptedException.
        thread.interrupt();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}
