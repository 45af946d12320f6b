/*
 * Chooses which registered ad plugins to use. After injection it keeps the manager, and when the
 * application is created it takes the manager's map of ad plugins. Every query then walks that map
 * and skips disabled plugins. Insert ads are also held back by a cool-down that onInsertAdShow
 * starts and by the inherited count of insert ads in progress.
 */
package com.fenrovan.yuki.sdkmerge;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：控制器
 */
public class DefaultADControl extends BaseADController {
    /**
     * Filled in onCreateApplication; the need-show methods read it, so they have to be called
     * after that.
     */
    HashMap<String, IAds> ads;
    SDKMergeManager mgr;
    //规则1，插屏不能太频繁，
    private int interval;
    /**
     * Holds the earliest time in milliseconds at which an insert ad may show again, not the time
     * of the last show; 0 lets the first one through.
     */
    private long lastTime = 0;
    @Override
    public void setInsertAdInterval(int second) {
        Log.e(SDKMergeManager.Tag,"设置时间间隔"+second);
        interval = second;
    }
    //规则2.每次返回所有可用的插屏
    @Override
    public ArrayList<IAds> needShowInsertAd() {
        // Returns null, not an empty list, while an insert ad is in progress or the cool-down is
        // running. An empty list means no enabled plugin has an insert ad.
        if(shownInsertAds > 0){
            return null;
        }
        //没到时间不能插屏
        if(System.currentTimeMillis() < lastTime) return null;
        ArrayList<IAds> pleaseShow=new ArrayList<>();
        for(Map.Entry<String,IAds> item:ads.entrySet()){
            IAds now=item.getValue();
            if(!now.isEnabeld()) continue;
            if(now.hasInertAd()){
                pleaseShow.add(now);
            }
        }
        return pleaseShow;
    }

    @Override
    public IAds needShowSplashAd() {
        // Returns the first enabled plugin with a splash ad in HashMap iteration order, which does
        // not follow the order plugins were added.
        for(Map.Entry<String,IAds> item:ads.entrySet()){
            IAds now=item.getValue();
            if(!now.isEnabeld()) continue;
            if(now.hasSplashAd()){
                return now;
            }
        }
        return null;
    }

    @Override
    public ArrayList<IAds> needShowVideoAd() {
        ArrayList<IAds> pleaseShow=new ArrayList<>();
        for(Map.Entry<String,IAds> item:ads.entrySet()){
            IAds now=item.getValue();
            if(!now.isEnabeld()) continue;
            if(now.hasVideoAd()){
                pleaseShow.add(now);
            }

        }
        return pleaseShow;
    }

    @Override
    public void onInsertAdShow() {
        // Example: with an interval of 30, a show at time T blocks insert ads until T plus 30000
        // ms.
        lastTime = System.currentTimeMillis() + interval * 1000;
    }
    @Override
    public SDKMergeManager.PluginType getType() {
        return SDKMergeManager.PluginType.AdControl;
    }

    @Override
    public void postInjectMgr() {
        mgr = sdkMergeManager;
    }

    @Override
    public void onCreateApplication(Application application) {
        ads = mgr.getAdsPlugin();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
