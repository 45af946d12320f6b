package com.fenrovan.yuki.sdkmerge;

/**
 *
 * 功能描述：支付成功回调的接口
 */
public interface IPaySuccessInterface {
    /**
     * In DefaultSDK, orderId repeats the first argument given to ISDK.pay.
     */
    void doPaySuccess(int orderId);
    void doPayFalse(int orderId);
    void doPayCancel(int orderId);
    void doPayComplete(int orderId);
}
