package com.mob4399.adunion.listener;

/** Stand-in for the ad SDK's listener, with the methods its callers implement. */
public interface OnAuVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String s);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();
}
