/*
 * A no-op SDK that reports every payment as successful at once with its payment id and exits
 * straight away when asked.
 */
package com.fenrovan.yuki.sdkmerge;

/**
 *
 * 功能描述：一个默认的SDK
 */
public class DefaultSDK extends BaseSDK {
    @Override
    public void postInjectMgr() {

    }

    @Override
    public void doQuery(IPaySuccessInterface callback) {

    }

    @Override
    public void pay(int payId, float price, String itemName, IPaySuccessInterface callback) {
        callback.doPaySuccess(payId);
    }
    @Override
    public void exitGame(IExitInterface callback) {
        callback.exit();
    }
}
