package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

/**
 * Stand-in reward video: loads on creation; show() reports shown, complete, then closed.
 */
public class AdUnionVideo {
    private final OnAuVideoAdListener listener;
    private final String error;

    public AdUnionVideo(Activity activity, String placeId, final OnAuVideoAdListener listener) {
        this.listener = listener;
        error = AdUnionSDK.loadError(placeId);
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onVideoAdLoaded();
                } else {
                    listener.onVideoAdFailed(error);
                }
            }
        });
    }

    public void show() {
        if (error != null) {
            AdUnionSDK.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoAdFailed(error);
                }
            });
            return;
        }
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoAdShow();
                listener.onVideoAdComplete();
                listener.onVideoAdClosed();
            }
        });
    }
}
