/*
 * Follows the launch chain activity by activity until the game activity opens. Permissions are
 * granted when the ads activity asks, and the test checks the order in which the activities
 * opened.
 */
package com.fenrovan.yuki.example;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fenrovan.yuki.activity.InitActivity;
import com.fenrovan.yuki.activity.PorJKGGActivity;
import com.fenrovan.yuki.activity.PorSplashActivity;
import com.fenrovan.yuki.library.AdsActivityPor;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as Android would, from the launcher to the game activity, printing each activity
 * as it opens: mvn -q test -Dtest=StartTest
 */
public class StartTest extends AppTest {
    @Test
    public void launcherReachesTheGame() {
        List<Class<?>> opened = new ArrayList<>();
        Activity activity = start(InitActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        System.out.println("opened " + activity.getClass().getName());
        // InitActivity is never added to opened, since only activities taken through next() are
        // recorded.
        while (!(activity instanceof GameActivity)) {
            activity = next();
            System.out.println("opened " + activity.getClass().getName());
            opened.add(activity.getClass());
            if (activity instanceof AdsActivityPor) {
                // The ads activity asks for permissions; granting them lets the chain go on to the
                // splash.
                answerPermissions(activity, true);
            }
        }
        assertEquals(Arrays.asList(AdsActivityPor.class, PorSplashActivity.class, PorJKGGActivity.class, GameActivity.class), opened);
    }
}
