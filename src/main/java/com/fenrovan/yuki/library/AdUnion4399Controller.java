/*
 * Keeps one shared controller that builds and shows reward video, interstitial and native ads
 * through the AdUnion SDK on the activity passed to Init. Init stores the activity, pre-builds the
 * video and interstitial objects and adds the native ad container to the screen, so it must run
 * before any Show call. Each Show method stores the caller's listener in a field that the matching
 * SDK listener reads when an event arrives, so events go to the most recent caller. Closing a
 * video or interstitial rebuilds that object to preload the next one, while each native request
 * builds a fresh native object whose loaded view replaces the container's content.
 */
package com.fenrovan.yuki.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;
import com.fenrovan.yuki.sdkmerge.IAdAllCallBackListener;

/**
 * Singleton wrapping the reward video, interstitial and native ad objects. Init must run before
 * any Show call, because every ad object is built on the activity that Init gives.
 */
public class AdUnion4399Controller{

    /**
     * Set by Init; InitNativeAd and CreateNativeRoot call methods on it directly, and every SDK ad
     * object is built on it, so Init has to run before any of them.
     */
    private Activity activity;

    private final static String TAG="4399AdController";

    private static AdUnion4399Controller instance;
    /**
     * Creates the single instance on the first call and returns that same instance afterwards;
     * M4399ADSImpl reaches every Show method through it.
     */
    public static AdUnion4399Controller getInstance() {
        if (instance == null) {
            instance = new AdUnion4399Controller();
        }
        return instance;
    }

    /**
     * CreateNativeRoot runs here so the native container exists before ShowNativeAd can place a
     * loaded view in it.
     */
    public void Init(Activity activity)
    {
        this.activity = activity;
        InitRewardVideo();

        InitInterstitial();

        CreateNativeRoot();
    }

    private AdUnionVideo rewardVideo;

    /// 激励视频回调
    private IAdAllCallBackListener reward;
    public void ShowRewardVideo(IAdAllCallBackListener call)
    {
        // Overwrites any earlier listener; the SDK listener built in InitRewardVideo reads this
        // field at event time, so later events go to this caller.
        reward = call;
        // Builds the video object here if Init has not created one yet.
        if (rewardVideo == null) {
            Log.i(TAG,"激励视频当前值为空，开始创建对象");
            InitRewardVideo();
        }
        if (rewardVideo!=null) {
            rewardVideo.show();
        }else{
            call.onAdFailed("创建激励视频对象失败");
        }
        Log.e(TAG,"激励视频初始化时未获取到对象");
    }
    
    private void InitRewardVideo()
    {
        // Each call replaces rewardVideo with a new SDK object, and every such object's listener
        // forwards to the shared reward field.
        rewardVideo = new AdUnionVideo(activity, M4399ADSImpl.RewardVideoID, new OnAuVideoAdListener() {

            @Override // 视屏加载完成后的回调函数
            public void onVideoAdLoaded() {
                if(reward != null) {
                    reward.onAdReady();
                }
                Log.i(TAG,"激励视频加载完毕");
            }

            @Override // 开始播放视屏时掉用
            public void onVideoAdShow() {
                if(reward != null) {
                    reward.onAdShow();
                }
                Log.i(TAG,"激励视频开始展示");
            }

            /**
             * @param s 错误提示信息
             */
            @Override // 产生错误时掉用
            public void onVideoAdFailed(String s) {
                if(reward != null) {
                    reward.onAdFailed(s);
                }
                Log.e(TAG,"激励视频异常："+s);
            }

            @Override // 点击视屏时调用
            public void onVideoAdClicked() {
                reward.onAdClick();
                Log.i(TAG,"激励视频被点击");
            }


            /**
             * 视屏关闭时调用，随后预缓存下一个视屏
             */
            @Override
            public void onVideoAdClosed() {
                if(reward != null) {
                    reward.onAdClose();
                }
                Log.i(TAG,"激励视频已关闭，开始预缓存下一个激励视频");
                // Building a new object right after close preloads the next video, so the
                // following ShowRewardVideo finds one ready.
                InitRewardVideo();
            }

            @Override // 视屏播放完毕时调用。
            public void onVideoAdComplete() {
                // This callback is the one that reports a full play, which the log treats as the
                // point where the reward is granted.
                Log.i(TAG,"激励视频已完整播放，开始发放奖励");
                if(reward != null) {
                    reward.onVideoPlayComplete();
                }
            }

        });
    }



    private AdUnionInterstitial interstitial;
    /**
     * Replaced on each ShowInterstitial call and read by the SDK listener when interstitial events
     * arrive.
     */
    IAdAllCallBackListener insertCallback;
    public void ShowInterstitial(IAdAllCallBackListener call)
    {
        insertCallback = call;
        
        if (interstitial == null) {
            Log.i(TAG,"插屏广告对象为空，重新创建");
            InitInterstitial();
        }

        if (interstitial!=null)
        {
            interstitial.show();
        }else {
            Log.i(TAG,"插屏对象创建失败");
            insertCallback.onAdFailed("插屏对象创建失败");
        }
    }

    private void InitInterstitial()
    {
        interstitial = new AdUnionInterstitial(activity, M4399ADSImpl.InsertID, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                if(insertCallback != null) {
                    insertCallback.onAdReady();
                }
                Log.e(TAG,"插屏广告加载完毕");
            }

            @Override
            public void onInterstitialLoadFailed(String errorStatement) {
                if(insertCallback != null) {
                    insertCallback.onAdFailed(errorStatement);
                }
                Log.e(TAG,"插屏广告异常："+errorStatement);
            }

            @Override
            public void onInterstitialClicked() {
                if(insertCallback != null) {
                    insertCallback.onAdClick();
                }
                Log.e(TAG,"插屏广告被点击");

            }

            @Override
            public void onInterstitialClosed() {
                Log.e(TAG,"插屏广告已关闭，开始缓存下一个插屏");

                if(insertCallback != null) {
                    insertCallback.onAdClose();
                }
                // Rebuilding after close preloads the next interstitial for the following
                // ShowInterstitial.
                InitInterstitial();
            }
        });
    }

    //原生相关
    private int baseNativeSize=1000;
    /**
     * baseNativeSize is both the side of the square native container and the reference height for
     * this scale, which InitNativeAd recomputes from the screen height on every request.
     */
    private float nativeScale=1;
    /**
     * Built by CreateNativeRoot during Init; it holds at most the latest loaded native view.
     */
    private LinearLayout nativeAdContainer;

    IAdAllCallBackListener nativeCallback;
    public void ShowNativeAd(IAdAllCallBackListener call)
    {
        nativeCallback = call;
        // No native object is cached, so each call starts a new load.
        InitNativeAd();
    }

    private void InitNativeAd()
    {
        /// 根据当前手机分辨率算出原生插屏默认大小  默认位1000*1000
        Point outSize = new Point();
        // Reads the full display size so the ad can be sized against the screen height.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(outSize);
        Log.i(TAG,"当前屏幕尺寸为："+outSize.x+"*"+outSize.y);

        /// 获得放大比率 以Y轴为最大可显示的值
        Point defaultSize = new Point(baseNativeSize,baseNativeSize);
        Log.i(TAG,"默认原生广告尺寸为："+defaultSize.x+"*"+defaultSize.y);

        // Scales the reference height so the ad spans 90% of the screen height; a 1920-pixel-tall
        // screen gives 1920 × 0.9 / 1000 = 1.728.
        nativeScale = (outSize.y*0.90f) / defaultSize.y;
        // 安卓中x涨到屏幕右边，以y为最大基准值和宽计算出放大倍率

        NativeAdSize adSize = new NativeAdSize(-1,-2);

        AuNativeAdListener auNativeAdListener = new AuNativeAdListener() {

            /** 广告加载成功回调 */
            public void onNativeAdLoaded( View adItemView)
            {
                if(adItemView != null) {
                    // Clears the previous ad first so the container shows only the newest view.
                    if (nativeAdContainer != null && nativeAdContainer.getChildCount() > 0)
                        nativeAdContainer.removeAllViews();
                    Log.i(TAG,"原生广告当前尺寸为："+adItemView.getWidth()+"*"+adItemView.getHeight());
                    // Scale is a view transform around the view's centre, so it enlarges what is
                    // drawn without changing the container's 1000×1000 layout size.
                    adItemView.setScaleX(nativeScale);
                    adItemView.setScaleY(nativeScale);

                    if(nativeCallback != null) {
                         nativeAdContainer.addView(adItemView);
                    }
                    if(nativeCallback != null) {
                        nativeCallback.onAdReady();
                    }
                }
                Log.i(TAG, "native ad loaded");

            }

            /** 广告加载失败回调 */
            public void onNativeAdError(String msg )
            {
                if(nativeCallback != null) {
                    nativeCallback.onAdFailed(msg);
                }
                Log.i(TAG, "native ad error,"+msg);
            }

            /** 广告曝光回调 */
            public void onNativeAdExposure()
            {
                if(nativeCallback != null) {
                    nativeCallback.onAdShow();
                }
                Log.i(TAG, "native ad exposure");
            }

            /** 广告点击回调 */
            public void onNativeAdClicked()
            {
                if(nativeCallback != null) {
                    nativeCallback.onAdClick();
                }
                Log.i(TAG, "native ad click");
            }

            /**广告关闭回调*/
            public void onNativeAdClosed()
            {
                if(nativeCallback != null) {
                    nativeCallback.onAdClose();
                }
                Log.i(TAG, "native ad closed");
            }

        };
        // The constructed object is not kept; the loaded view and all later events reach the code
        // only through auNativeAdListener.
        new AdUnionNative(activity, M4399ADSImpl.NativeID, adSize, auNativeAdListener);

    }

    private void CreateNativeRoot()
    {
        // Outer full-screen horizontal layout whose only job is to centre the native container.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setActivated(true);

        // addContentView adds this layout on top of the activity's existing content rather than
        // replacing it.
        activity.addContentView(layout.getRootView(),params);

        LinearLayout uiLayout = new LinearLayout(layout.getContext());
        uiLayout.setOrientation(LinearLayout.VERTICAL);
        uiLayout.setGravity(Gravity.CENTER);
        // Fixed pixel square of baseNativeSize on each side, 1000×1000 by default.
        params = new LinearLayout.LayoutParams(baseNativeSize, baseNativeSize);
        uiLayout.setLayoutParams(params);
        uiLayout.setActivated(true);

        layout.addView(uiLayout);

        nativeAdContainer = uiLayout;
    }

}
