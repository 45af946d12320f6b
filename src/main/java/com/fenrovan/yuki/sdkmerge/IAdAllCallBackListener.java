/*
 * Callback set that an ad plugin reports to while loading and showing an ad; it is passed into the
 * IAds show methods.
 */
package com.fenrovan.yuki.sdkmerge;

/**
 *
 * 功能描述：所有的回调接口
 */
public interface IAdAllCallBackListener {
    void onAdReady();
    void onAdShow();
    void onAdFailed(String error);
    void onAdClick();
    void onAdClose();
    void onVideoPlayComplete();//视频看完事件。
}
