package com.mob4399.adunion.listener;

/** Stand-in for the ad SDK's listener, with the methods its callers implement. */
public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String errorStatement);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
