package com.mob4399.adunion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.m4399.ad.model.provider.UdidManager;

import com.mob4399.adunion.listener.OnAuInitListener;

/**
 * Stand-in for the ad network's SDK, with no network. It reports through its listeners on the
 * main thread, posted, never inside the call. Start-up succeeds for a non-empty app id, and ads
 * load only after it has.
 */
public class AdUnionSDK {
    static boolean inited = false;

    public static void init(Context context, final AdUnionParams params, final OnAuInitListener listener) {
        if (params.debug) {
            Log.d("AdUnionSDK", "init " + params.appId);
        }
        // 渠道 udid 与初始化同时开始
        new UdidManager().init(context);
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(params.appId)) {
                    listener.onFailed("empty app id");
                } else {
                    inited = true;
                    listener.onSucceed();
                }
            }
        });
    }

    /**
     * Why an ad for this place id can't load, or null when it can.
     */
    static String loadError(String placeId) {
        if (!inited) {
            return "sdk not initialized";
        }
        return TextUtils.isEmpty(placeId) ? "empty place id" : null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
