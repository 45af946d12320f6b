package com.fenrovan.yuki.sdkmerge;

/**
 * 功能描述：SDK插件的接口，SDK的生命周期跟activity的生命周期要保持一致，
 */
public interface ISDK extends IPlugin {
    /**
     * DefaultSDK reports success at once, passing payId as the order id.
     */
    void pay(int payId, float price, String itemName, IPaySuccessInterface callback);
    void doQuery(IPaySuccessInterface callback);
    void exitGame(IExitInterface callback);
    //生命周期要跟activity保持一致。
    void onResume();
    void onPause();
    /** 是否自动的显示除了splash外的第一个activity */
    boolean autoShowSplashActivity();
    String[] externalPlugin();
    //是否存在退出游戏，以及退出界面。
    boolean hasExit();
    String getChannelName();
    void showMoreGame();
    boolean hasMoreGame();
}
