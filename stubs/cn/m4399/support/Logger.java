package cn.m4399.support;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger: formats the message and writes it to android.util.Log.
 */
public class Logger {
    private static final String TAG = "AdUnion";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
