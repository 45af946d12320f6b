package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

/**
 * Stand-in interstitial: loads on creation; show() reports closed, as after a user's close.
 */
public class AdUnionInterstitial {
    private final OnAuInterstitialAdListener listener;
    private final String error;

    public AdUnionInterstitial(Activity activity, String placeId, final OnAuInterstitialAdListener listener) {
        this.listener = listener;
        error = AdUnionSDK.loadError(placeId);
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onInterstitialLoaded();
                } else {
                    listener.onInterstitialLoadFailed(error);
                }
            }
        });
    }

    public void show() {
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onInterstitialClosed();
                } else {
                    listener.onInterstitialLoadFailed(error);
                }
            }
        });
    }
}
