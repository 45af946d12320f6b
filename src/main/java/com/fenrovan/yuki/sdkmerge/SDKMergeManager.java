/*
 * Acts as a process-wide singleton, reached through ins(), that loads plugins by class name from
 * the app's BuildConfig and routes game calls to them. init runs once. It loads the plugins,
 * falling back to DefaultSDK and DefaultADControl, calls each plugin's onCreateApplication, and
 * builds a queue of activity classes that RunNextActvity starts one at a time. Lifecycle calls go
 * to every plugin in load order. Payment, exit and more-game calls go to the one SDK plugin. Ad
 * display is gated by the ad-control plugin, which picks the ad plugins to show. Video readiness
 * is combined across ad plugins and pushed to one listener only when it flips.
 */
package com.fenrovan.yuki.sdkmerge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.fenrovan.yuki.activity.LandJKGGActivity;
import com.fenrovan.yuki.activity.PorJKGGActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class SDKMergeManager {


    public static final String Tag="SDK_MERGE_MGR";
    /**
     * Only stored by the two-argument setter and returned by getTimeJKGG; nothing here reads it
     * otherwise.
     */
    private int timeJKGG=5;
    //是否启动健康公告
    private boolean enabledJKGG =false;
    /**
     * The orientation given to init picks which JKGG activity is queued and seeds both the splash
     * and game orientation.
     */
    public enum ScreenOrientation{
        PORTRAIT,
        LANDSCAPE
    }
    /**
     * loadPlugin routes each plugin by this value: TOOLS into toolsPlugin, AdControl and SDK into
     * their single slots, AD into adsPlugin by name.
     */
    public enum PluginType{
        SDK,
        TOOLS,
        AdControl,
        AD
    }



    /**
     * The flag is stored even after init, with only an error logged; init reads enabledJKGG once,
     * so a late change never alters the activity queue.
     */
    public void setEnabledJKGG(boolean b) {
        if(inited){
            Log.e(Tag,"健康公告需要在 SDKMergeManager.ins().init(); 之前调用 否则不生效");
        }
        enabledJKGG =b;
    }

    /**
     * The constructor stores itself in _ins, which is how ins() obtains the instance without
     * keeping the result of new.
     */
    private SDKMergeManager() {
        _ins=this;
    }

    /**
     * Unlike the one-argument overload, this gives no warning when called after init.
     */
    public void setEnabledJKGG(boolean b,int time) {
        enabledJKGG =b;
        timeJKGG =time;
    }
    public int getTimeJKGG() {
        return timeJKGG;
    }

    /**
     * Null before init; afterwards doInit guarantees a value by falling back to DefaultSDK.
     */
    public ISDK getSdkPlugin() {
        return sdkPlugin;
    }

    public ScreenOrientation getOrientation() {
        return orientation;
    }
    private ScreenOrientation orientation;
    /**
     * Holds every plugin in load order, defaults included; each lifecycle forwarder walks this
     * list in that order.
     */
    private ArrayList<IPlugin> plugins=new ArrayList<>();
    private ArrayList<ITools> toolsPlugin =new ArrayList<>();
    private ISDK sdkPlugin;

    private IADControl adControlPlugin;

    /**
     * Keyed by getName, so a second ad plugin with the same name replaces the first here while
     * both stay in plugins.
     */
    private HashMap<String, IAds> adsPlugin =new HashMap<>();

    private Activity activity;
    private static SDKMergeManager _ins;

    //激励视频加载状态监听
    IRewardAdsChanged videoStatusListener;
    /**
     * Registered with each preloading ad plugin in init. On any report it recomputes readiness as
     * true if at least one enabled, preloading plugin has a video loaded, and notifies
     * videoStatusListener only when that value flips. For example, with A and B both loaded, B
     * going false leaves the result true and sends nothing; A then going false makes it false and
     * sends false.
     */
    IRewardAdsChanged sdkRewardAdsStateListener=new IRewardAdsChanged() {
        @Override
        public void onStateChange(boolean isLoaded) {
            Log.d(Tag, "onStateChange: 收到状态改变"+isLoaded);
            // The previous value is the field that init seeds, so the first report is compared
            // against init's result.
            boolean lastVideoAdsloaded =SDKMergeManager.this.videoAdsloaded;
            boolean curVideoAdsloaded=false;
            for (IAds ad : getAdsPlugin().values()) {
                if(ad.isEnabeld()&&ad.needPreloadVideo()&&ad.videoHasLoaded()){
                    curVideoAdsloaded=true;
                    break;
                }
            }
            if(lastVideoAdsloaded!=curVideoAdsloaded){
                SDKMergeManager.this.videoAdsloaded =curVideoAdsloaded;
                if(videoStatusListener!=null){
                    videoStatusListener.onStateChange(SDKMergeManager.this.videoAdsloaded);
                }
            }
        }

    };
    /**
     * Taken from the package of the class passed to init and used to locate
     * "<packageName>.BuildConfig".
     */
    String packageName;

    Application application;

    /**
     * Filled lazily by getApplicationMeta and reused for every later key.
     */
    ApplicationInfo ai;


    /**
     * Shared cache for getBuildConfig and isExistFieldName, so the class is looked up once.
     */
    Class<?> buildConfigClass;

    public ScreenOrientation getSplashOrientation() {
        return splashOrientation;
    }

    /**
     * init overwrites this with the init orientation, so setSpalshOrientation only sticks when
     * called after init.
     */
    ScreenOrientation splashOrientation;


    public ScreenOrientation getGameOrientation() {
        return gameOrientation;
    }

    /**
     * Set only by init, from the orientation passed in.
     */
    ScreenOrientation gameOrientation;

    boolean inited=false;
    /**
     * packageName and application must be set before doInit, because doInit reads BuildConfig
     * through packageName. The queue is built in a fixed order: plugin activities in load order,
     * then the JKGG activity, then custom activities, then the game activity. For example, one
     * plugin exposing X, JKGG enabled in landscape and one custom C give X, LandJKGGActivity, C,
     * game.
     */
    public void init(Application application,ScreenOrientation orientation,Class<?> clazz){
        // A second call returns here, so plugins are never loaded or given onCreateApplication
        // twice.
        if(inited){
            return;
        }
        inited=true;
        disableAPIDialog();
        this.orientation=orientation;
        packageName=clazz.getPackage().getName();
        this.application=application;
        doInit();
        splashOrientation =orientation;
        gameOrientation =orientation;
        for (IPlugin plugin : plugins) {
            plugin.onCreateApplication(application);
            Class<?> clz = plugin.externalActivity();
            if(clz!=null){
                Log.e(Tag,"加入 activity"+clz.getName());
                activityList.add(clz);
            }
        }
        if(enabledJKGG){
            if(orientation== ScreenOrientation.LANDSCAPE){
                activityList.add(LandJKGGActivity.class);
            }else {
                activityList.add(PorJKGGActivity.class);
            }
        }
        activityList.addAll(customActivityList);
        try {
            // The game activity class comes from the manifest meta-data key "GameActivity". A
            // missing class or a null lookup is caught and logged, and the game activity is then
            // left out of the queue.
            activityList.add(Class.forName(getApplicationMeta("GameActivity")));
            Log.e(Tag,"加入游戏activity");

        } catch (ClassNotFoundException | NullPointerException e) {
            e.printStackTrace();
            Log.e(Tag,"加入游戏activity失败");
        }


        //激励 视频预加载
        boolean haveAd=false;
        boolean loadedAd=false;
        for (IAds ad : getAdsPlugin().values()) {
            if(ad.needPreloadVideo()) {
                haveAd=true;
                if (ad.videoHasLoaded()) {
                    loadedAd = true;
                }
                //注册监听，视频加载状态改变时通知
                ad.registVideoAdsState(sdkRewardAdsStateListener);

            }
        }
        if(!haveAd){
            loadedAd=true;
        }
        videoAdsloaded=loadedAd;
    }

    /**
     * On API 28 and up, reflects into the current ActivityThread and sets its
     * mHiddenApiWarningShown field to true. Any failure is printed and swallowed, so init carries
     * on either way.
     */
    private void disableAPIDialog() {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class clazz = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
                currentActivityThread.setAccessible(true);
                Object activityThread = currentActivityThread.invoke(null);
                Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
                Log.d(SDKMergeManager.Tag, "禁止显示不兼容");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setSpalshOrientation(ScreenOrientation mOrientation) {
        splashOrientation =mOrientation;
    }


    /**
     * The stored activity is the one exitGame's fallback dialog is built on. On API 28 and up the
     * window goes fullscreen and may lay out into the display cutout along the short edges before
     * the plugins are told.
     */
    public void onCreateActivity(Activity activity){
        this.activity=activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // 表示允许应用在刘海期使用这块区域
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
    	}
        for (IPlugin plugin : plugins) {
            plugin.onCreateActivity(activity);
        }

    }


    /**
     * Creates the single instance lazily; the constructor itself assigns _ins.
     */
    public static SDKMergeManager ins() {
        if(_ins==null){
            new SDKMergeManager();
        }
        return _ins;
    }

    /**
     * Passes straight to the SDK plugin, so it needs init to have run first.
     */
    public void doQuery( IPaySuccessInterface ipsi) {
        sdkPlugin.doQuery(ipsi);
    }

    /**
     * Wraps the caller's callback. On success, each tools plugin with enableChargeReport gets a
     * charge report before the caller is told; failure, cancel and complete pass through
     * unchanged. The report id is the current millis, an underscore, then the order id, e.g. order
     * 42 at time t gives "t_42". The currency is fixed to "CNY".
     */
    public void pay(final int payId, final float price, final String itemName, final IPaySuccessInterface paySuccessInterface) {
        sdkPlugin.pay(payId, price, itemName, new IPaySuccessInterface() {
            @Override
            public void doPaySuccess(int orderId) {
                for (ITools t : toolsPlugin) {
                    if(t.enableChargeReport()){
                        t.chargeReport(System.currentTimeMillis()+"_"+orderId,itemName,price,"CNY",0,sdkPlugin.getChannelName());
                    }
                }
                paySuccessInterface.doPaySuccess(orderId);
            }

            @Override
            public void doPayFalse(int orderId) {
                paySuccessInterface.doPayFalse(orderId);
            }

            @Override
            public void doPayCancel(int orderId) {
                paySuccessInterface.doPayCancel(orderId);
            }

            @Override
            public void doPayComplete(int orderId) {
                paySuccessInterface.doPayComplete(orderId);
            }
        });
    }



    /**
     * Uses the SDK's own exit flow when it has one. Otherwise it shows a confirm dialog on the
     * activity from onCreateActivity, where confirm calls exit() and cancel calls cancel().
     */
    public void exitGame(final IExitInterface exitInterface) {
        if(sdkPlugin.hasExit()){
            sdkPlugin.exitGame(exitInterface);
        }else {
            new AlertDialog.Builder(activity).setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,  int which) {
                        exitInterface.exit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitInterface.cancel();

                    }
                }).show();

        }

    }

    /**
     * Fails fast with onAdFailed when the ad control returns null or while any video ad is counted
     * as shown.
     */
    public void showInsertAds(final Activity activity, final IAdAllCallBackListener callBackListener){
        final ArrayList<IAds> ads = adControlPlugin.needShowInsertAd();
        if(ads==null){
            callBackListener.onAdFailed("[sdk]暂不显示广告");
            return;
        }
        if(shownVideoCnt>0){
            callBackListener.onAdFailed("[sdk]视频广告正在播放");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every returned ad is asked to show, and callbacks from each reach the caller. On
                // show, the ad control gets beginAds then onInsertAdShow; on close, the mirrored
                // onInsertAdClose then endAds.
                for (IAds iAds : ads) {
                    iAds.showInsertAd(activity,new IAdAllCallBackListener() {
                        @Override
                        public void onAdShow() {
                            Log.d(Tag, "[sdk]插屏展示");
                            adControlPlugin.beginAds();
                            adControlPlugin.onInsertAdShow();
                            callBackListener.onAdShow();

                        }

                        @Override
                        public void onAdFailed(String msg) {
                            Log.d(Tag, "[sdk]插屏失败" + msg);
                            callBackListener.onAdFailed(msg);

                        }

                        @Override
                        public void onAdReady() {
                            Log.d(Tag, "[sdk]插屏准备就绪");
                            callBackListener.onAdReady();

                        }

                        @Override
                        public void onAdClick() {
                            Log.d(Tag, "[sdk]插屏点击");
                            callBackListener.onAdClick();
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(Tag, "[sdk]插屏关闭");
                            adControlPlugin.onInsertAdClose();
                            adControlPlugin.endAds();
                            callBackListener.onAdClose();
                        }

                        @Override
                        public void onVideoPlayComplete() {
                            Log.d(Tag, "[sdk]视频播放完毕点击" );
                            callBackListener.onVideoPlayComplete();

                        }
                    });
                }
            }
        });

    }

    /**
     * Raised when a video ad shows and lowered on close, which follows play complete too.
     * showInsertAds reads it to keep insert ads off while a video is up.
     */
    int shownVideoCnt=0;


    /**
     * A null or empty list from the ad control fails at once. Otherwise each returned ad is shown
     * on the UI thread, and its show and close move shownVideoCnt up and down by one.
     */
    public void showVideoAds(final Activity activity, final IAdAllCallBackListener callBackListener){

        final ArrayList<IAds> ads = adControlPlugin.needShowVideoAd();
        if(ads==null||ads.size()==0){
            callBackListener.onAdFailed("没有视频广告");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAds iAds : ads) {
                    iAds.showVideoAd(activity, new IAdAllCallBackListener() {
                        @Override
                        public void onAdShow() {
                            shownVideoCnt++;
                            callBackListener.onAdShow();
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            callBackListener.onAdFailed(msg);
                        }

                        @Override
                        public void onAdReady() {
                            callBackListener.onAdReady();
                        }

                        @Override
                        public void onAdClick() {
                            callBackListener.onAdClick();
                        }

                        @Override
                        public void onAdClose() {
                            shownVideoCnt--;
                            callBackListener.onAdClose();
                        }

                        @Override
                        public void onVideoPlayComplete() {
                            callBackListener.onVideoPlayComplete();
                        }
                    });
                }
            }
        });
    }

    /**
     * Queue of activity classes filled once by init and drained from the front by RunNextActvity.
     */
    ArrayList<Class<?>> activityList =new ArrayList<>();
    /**
     * Removes the head class and starts it from the application context with
     * FLAG_ACTIVITY_CLEAR_TOP, so each queued class starts once. For example, [X, game] starts X
     * and leaves [game]; an empty queue does nothing.
     */
    public void RunNextActvity(Activity activity) {
        if(activityList.size()==0){
            return;
        }
        Intent intent = new Intent(application, activityList.remove(0));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public void AddCustomActivity(Class<?> clazz) {
        customActivityList.add(clazz);
    }

    /**
     * Copied into activityList during init after the JKGG activity; classes added after init are
     * never queued.
     */
    ArrayList<Class<?>> customActivityList =new ArrayList<>();

    /**
     * Loads ApplicationInfo with GET_META_DATA on first use and caches it. Bundle.getString gives
     * null for a key that is absent.
     */
    public String getApplicationMeta(String key) {
        if(ai==null){
            try {
                ai = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);

            } catch (PackageManager.NameNotFoundException e) {
                Log.e(Tag,"获取sdk信息失败");
                e.printStackTrace();
            }
        }
        return ai.metaData.getString(key);
    }
    /**
     * Reads a public static field by name from "<packageName>.BuildConfig"; the receiver passed to
     * get is ignored for static fields. Returns null when the field is missing or not accessible.
     */
    public Object getBuildConfig(String key) {
        if(buildConfigClass==null){
            try {
                buildConfigClass = Class.forName(packageName + ".BuildConfig");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        try {
            Field field = buildConfigClass.getField(key);
            return field.get(buildConfigClass);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns whichever ad plugin the ad-control plugin picks for the splash.
     */
    public IAds haveSplashAd(){
        return  adControlPlugin.needShowSplashAd();

    }



    public IADControl getAdControl() {
        return adControlPlugin;
    }

    /**
     * The manager is injected before the plugin is registered, and a class that fails to load is
     * skipped. A later SDK or AdControl plugin replaces an earlier one in its slot, with an error
     * logged for AdControl only. Both still stay in plugins and receive lifecycle calls.
     */
    private void loadPlugin(String pluginClassName) {
        IPlugin pl = loadLibrary(pluginClassName);
        if(pl!=null){
            pl.injectMgr(this);
            plugins.add(pl);
            if(pl.getType()==PluginType.TOOLS){
                toolsPlugin.add((ITools) pl);
            }
            if(pl.getType()==PluginType.AdControl){
                if(adControlPlugin!=null){
                    Log.e(Tag, "广告控制插件只应该有一个");
                }
                adControlPlugin=(IADControl)pl;
            }

            if(pl.getType()==PluginType.AD){
                adsPlugin.put(((IAds) pl).getName(), (IAds) pl);
            }
            if(pl.getType()==PluginType.SDK){
                sdkPlugin=(ISDK) pl;
            }
        }
    }

    /**
     * YUKI_PLUGINS is a '#'-separated list of class names, e.g. "a.B#c.D" loads a.B then c.D. The
     * default SDK is set before externalPlugin is read, so a default's extra list is loaded too.
     * The default ad control comes after those extras, so an SDK-named plugin can still supply ad
     * control. The interval is read as a String and parsed, e.g. "30" becomes 30.
     */
    private void doInit() {
        String[] arr = ((String)getBuildConfig("YUKI_PLUGINS")).split("#");

        for (String clz : arr) {

            loadPlugin(clz);
        }

        if(sdkPlugin==null){
            Log.e(Tag,"没有设置渠道sdk插件,使用默认的sdk");
            sdkPlugin=new DefaultSDK();
            sdkPlugin.injectMgr(this);
            plugins.add(sdkPlugin);
        }

        if(sdkPlugin.externalPlugin()!=null){
            String[] externalPlugin = sdkPlugin.externalPlugin();
            for (String p : externalPlugin) {
                loadPlugin(p);
            }
        }

        if(adControlPlugin==null){
            Log.e(Tag,"使用默认的广告控制");
            adControlPlugin=new DefaultADControl();
            adControlPlugin.injectMgr(this);
            plugins.add(adControlPlugin);
        }
        if(isExistFieldName("BC_InsertAdInterval")){
            Log.e(Tag,"设置间隔"+getBuildConfig("BC_InsertAdInterval"));
            adControlPlugin.setInsertAdInterval(Integer.parseInt((String)getBuildConfig("BC_InsertAdInterval")));
        }else {
            Log.e(Tag,"没有设置间隔");
        }


    }

    /**
     * Does nothing before init, when no ad-control plugin exists yet.
     */
    public void setInsertAdsInterval(int sec){
        if(adControlPlugin!=null){
            adControlPlugin.setInsertAdInterval(sec);
        }
    }

    //renturn true if 已经存在这个域的信息了，返回false 没有这个域
    public Boolean isExistFieldName(String fieldName) {
        // Caches BuildConfig the same way getBuildConfig does. The scan uses getDeclaredFields, so
        // it matches any field declared on that class, whatever its access, by exact name.
        if(buildConfigClass==null){
            try {
                buildConfigClass = Class.forName(packageName + ".BuildConfig");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        Field[] fields = buildConfigClass.getDeclaredFields();
        for (int i = 0; i <fields.length ; i++) {
            if(fields[i].getName().equals(fieldName))
                return true;
        }
        return false;
    }


    /**
     * Returns the manager's own map, so a caller's changes affect every later iteration over ad
     * plugins here.
     */
    public HashMap<String, IAds> getAdsPlugin() {
        return adsPlugin;
    }

    /**
     * The class needs an accessible no-argument constructor. A missing class, access failure or
     * instantiation failure is logged and yields null. A class that is not an IPlugin fails the
     * cast, which is not caught here.
     */
    private IPlugin loadLibrary(String clz) {
        Log.d(Tag,"尝试加载 library"+clz);
        try {
            Class<?> sdk = Class.forName(clz);
            return (IPlugin) sdk.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        Log.e(Tag,"加载库失败"+clz);
        return null;
    }

    /**
     * This and the following forwarders call every plugin in load order, defaults included.
     */
    public void onPause() {

        for (IPlugin plugin : plugins) {
            plugin.onPause();
        }
    }

    public void onResume() {
        for (IPlugin plugin : plugins) {
            plugin.onResume();
        }
    }

    public void onDestroy() {

        for (IPlugin plugin : plugins) {
            plugin.onDestroy();
        }
    }

    public void onStart() {
        for (IPlugin plugin : plugins) {
            plugin.onStart();
        }
    }

    public void onStop() {
        for (IPlugin plugin : plugins) {
            plugin.onStop();
        }
    }

    public void onNewIntent(Intent intent) {
        for (IPlugin plugin : plugins) {
            plugin.onNewIntent(intent);
        }
    }

    public void onRestart() {
        for (IPlugin plugin : plugins) {
            plugin.onRestart();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IPlugin plugin : plugins) {
            plugin.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Stops at the first plugin that returns true, so later plugins are not asked and the result
     * means the back press was handled.
     */
    public boolean onBackPressed() {
        for (IPlugin plugin : plugins) {
            if(plugin.onBackPressed()){
                return true;
            }
        }
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IPlugin plugin : plugins) {
            plugin.onRequestPermissionsResult(requestCode,permissions,grantResults);

        }
    }


    public void showMoreGame() {
        if(sdkPlugin.hasMoreGame()) {
            sdkPlugin.showMoreGame();
        }
    }

    public boolean hasMoreGame() {
        return sdkPlugin.hasMoreGame();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void registVideoAdsState(IRewardAdsChanged videoStatus) {
        videoStatusListener =videoStatus;
    }

    /**
     * Combined video readiness, written by init and by sdkRewardAdsStateListener.
     */
    boolean videoAdsloaded=false;
    public boolean isVideoAdsLoaded() {
        return videoAdsloaded;
    }

    /**
     * Asks every ad plugin to preload, including ones whose needPreloadVideo is false or that are
     * disabled.
     */
    public void preloadVideo() {
        for (IAds ad : adsPlugin.values()) {
            ad.preloadVideo();
        }
    }

    public void showSplashAd() {

    }

    /**
     * Forwards the splash activity to every plugin in load order.
     */
    public void onCreateSplash(Activity activity) {
        for (IPlugin plugin : plugins) {
            plugin.onCreateSplash(activity);
        }
    }

    public void test(){
    }

}
