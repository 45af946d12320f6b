package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

/**
 * Stand-in native ad: hands a placeholder view to the listener, then reports exposure; a tap on
 * the view reports clicked, then closed, and takes the view away.
 */
public class AdUnionNative {

    public AdUnionNative(Activity activity, String placeId, NativeAdSize size, final AuNativeAdListener listener) {
        final String error = AdUnionSDK.loadError(placeId);
        if (error != null) {
            AdUnionSDK.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNativeAdError(error);
                }
            });
            return;
        }
        final TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(400);
        ad.setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
        ad.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNativeAdClicked();
                if (ad.getParent() != null) {
                    ((ViewGroup) ad.getParent()).removeView(ad);
                }
                listener.onNativeAdClosed();
            }
        });
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(ad);
                listener.onNativeAdExposure();
            }
        });
    }
}
