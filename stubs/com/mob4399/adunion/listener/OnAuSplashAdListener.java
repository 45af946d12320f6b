package com.mob4399.adunion.listener;

/** Stand-in for the ad SDK's listener, with the methods its callers implement. */
public interface OnAuSplashAdListener {
    void onSplashExposure();

    void onSplashDismissed();

    void onSplashLoadFailed(String errorStatement);

    void onSplashClicked();
}
