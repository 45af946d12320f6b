package com.fenrovan.yuki.sdkmerge;

/**
 *
 * 功能描述：支付成功回调的接口
 */
public interface IPaySuccessInterface {
    /**
     * In DefaultSDK, price repeats the first argument given to ISDK.pay.
     */
    void doPaySuccess(int price);
    void doPayFalse(int price);
    void doPayCancel(int price);
    void doPayComplete(int price);
}
