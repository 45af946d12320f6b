package com.mf.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the server-driven ad control, with no network: it answers from the public fields
 * below, which a test may set. By default the user is white (a control value other than 1).
 */
public class MFAdControl {
    public static int controlValue = 0;
    public static int endsaShowSeconds = 30;
    public static int showMaxCount = 3;
    public static int intervalSeconds = 0;

    public static void init(Context context, Activity activity, String appId, String channel) {
        Log.d("MFAdControl", "init " + appId + " - " + channel);
    }

    public static int Control() {
        return controlValue;
    }

    public static int endsaShow() {
        return endsaShowSeconds;
    }

    public static int showMax() {
        return showMaxCount;
    }

    public static int interval() {
        return intervalSeconds;
    }
}
