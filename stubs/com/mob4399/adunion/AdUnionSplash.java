package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

/**
 * Stand-in splash ad: one solid placeholder in the container, dismissed a few seconds later.
 */
public class AdUnionSplash {
    static final long SHOW_MILLIS = 3000;

    public void loadSplashAd(Activity activity, ViewGroup container, String placeId, final OnAuSplashAdListener listener) {
        final String error = AdUnionSDK.loadError(placeId);
        if (error != null) {
            AdUnionSDK.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashLoadFailed(error);
                }
            });
            return;
        }
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashClicked();
            }
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashExposure();
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSplashDismissed();
            }
        }, SHOW_MILLIS);
    }
}
