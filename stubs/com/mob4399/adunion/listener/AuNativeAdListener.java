package com.mob4399.adunion.listener;

import android.view.View;

/** Stand-in for the ad SDK's listener, with the methods its callers implement. */
public interface AuNativeAdListener {
    void onNativeAdLoaded(View adItemView);

    void onNativeAdError(String msg);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
