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
    public void doQuery(IPaySuccessInterface operat) {

    }

    @Override
    public void pay(int price, float i, String s, IPaySuccessInterface callback) {
        callback.doPaySuccess(price);
    }
    @Override
    public void exitGame(IExitInterface callback) {
        callback.exit();
    }
}
