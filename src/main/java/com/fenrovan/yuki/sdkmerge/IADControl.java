package com.fenrovan.yuki.sdkmerge;

import java.util.ArrayList;

/**
 *
 * 功能描述：广告控制管理器，作为一个接口保持存在。
 */
public interface IADControl extends IPlugin {
    void setInsertAdInterval(int second);//设置插屏广告之间的间隔控制
    //所有需要显示的插屏//所有需要显示的激励
    ArrayList<IAds> needShowInsertAd();
    ArrayList<IAds> needShowVideoAd();
    IAds needShowSplashAd();//显示最优先的开屏广告
    //插屏广告回调事件
    boolean isBlack();//是否黑名单
    void onInsertAdShow();//插屏广告显示的时候调用的方法，支持统计控制等功能
    void onInsertAdClose();//插屏广告关闭的时候调用的方法，支持统计控制等功能
    boolean hasExternalValue();//是否存在外部插屏广告的显示次数
    int getExternalValue();//如果有则返回
    /**
     * Calls must pair with endAds; the base counter allows nesting.
     */
    void beginAds();//开始一个插屏广告行为
    void endAds();//结束一个插屏广告行为
}
