package com.mob4399.adunion.model;

/** Stand-in for the ad SDK's native ad size: layout width and height of the ad view. */
public class NativeAdSize {
    private final int width;
    private final int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
