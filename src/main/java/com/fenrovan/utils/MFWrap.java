/*
 * Singleton that drives timed interstitial ads from the value of MFAdControl.Control(). init
 * records the context, activity and mf, stores blackBox as the comparison value, and calls initMF.
 * When Control() matches, initMF starts a ResumeabelThread that fires after endsaShow() seconds
 * and calls runInsertAds on the UI thread. runInsertAds checks nextOpenTime and the openMax count
 * before calling mf.runInsertAds, and onAdsShow must be called after each display to advance the
 * count and push nextOpenTime forward. onPause and onResume toggle the timer thread, and onDestroy
 * interrupts it.
 */
package com.fenrovan.utils;

import android.app.Activity;
import android.content.Context;

import com.mf.sdk.core.MFAdControl;

public class MFWrap {

	private static final String LOG_TAG = "MF_WRAP";

	private void error(String str){
		android.util.Log.e(LOG_TAG, str);
	}

	private void logD(String str){
		android.util.Log.d(LOG_TAG, str);
	}

	private Context context;
	private Activity activity;
	private IMF mf;
	private boolean inited;
	private String appID;
	private String channel;
	/**
	 * Static, so the blackBox passed to init replaces it for every instance.
	 */
	private static int BLACK_BOX = 1;
	private int whiteInterval = 0;

	/**
	 * A repeated call logs an error and interrupts the previous timer before reinitialising;
	 * openTime and nextOpenTime keep their values.
	 */
	public void init(Context context, Activity activity, IMF mf, String appID, String channel, int blackBox){
		if (inited) {
			error("重复设定参数");
			if(_thread != null){
				_thread.interrupt();
			}
		}

		this.context = context;
		this.activity = activity;
		this.mf = mf;
		this.inited = true;

		this.appID = appID;
		this.channel = channel;
		BLACK_BOX = blackBox;

		logD("设置MF-sdk " + this.appID + " - " + this.channel + " : " + BLACK_BOX);

		initMF();
	}

	public boolean isBlack() {
		return MFAdControl.Control() == BLACK_BOX;
	}

	public void SetIntervalTime(int intervalTime) {
		// 单位秒
		this.whiteInterval = intervalTime;
	}

	private void initMF(){
		MFAdControl.init(context, activity, appID, channel);

		final Activity gameActivity = activity;

		// endsaShow() is treated as seconds and multiplied by 1000 for the thread delay, e.g. 5
		// gives 5000 ms.
		int secondCK = MFAdControl.endsaShow();

		logD("kg =" + MFAdControl.Control());

		if(MFAdControl.Control() == BLACK_BOX){
			openMax = MFAdControl.showMax();
			showInterval = MFAdControl.interval();

			showInterval = 0;

			logD(String.format("start max=%d interval=%d time=%d", openMax, showInterval, secondCK));

			_thread = new ResumeabelThread(secondCK * 1000, new ICallBack(){
				@Override
				public void Run(){

					// Control() is checked again when the timer fires, so a change after startup
					// skips the ad.
					if(MFAdControl.Control() == BLACK_BOX){
						logD("执行线程");

						gameActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								runInsertAds();
							}
						});
					}
				}
			});

			_thread.start();

			logD("启动线程");
		}
	}

	//////////////// 运行时判定 ///////////////////

	int openMax = 999999;
	int showInterval = 0; // 两次插屏间隔时间 （秒）
	int openTime = 0;		// 已经打开多少次插屏
	long nextOpenTime = 0L; // 下次如果要打开时间

	/**
	 * Both sides are whole seconds; nextOpenTime starts at 0, so the first check passes.
	 */
	public boolean checkTime(){
		//超过时间则 允许显示
		return GetServerTime() >= nextOpenTime;
	}

	public void runInsertAds(){
		if(checkTime() == false){
			logD("时间未到 不弹");
			return;
		}

		if(openTime >= openMax){
			logD("次数达到上限 不弹");
			// 达到上限
			mf.detactMaxTime();
			return;
		}

		logD(
		String.format("展示插屏 openTime=%d openMax=%d ", openTime, openMax));

		// 执行插屏
		mf.runInsertAds();

	}

	/**
	 * Uses whiteInterval unless Control() matches BLACK_BOX, in which case it uses showInterval;
	 * e.g. shown at second 1000 with an interval of 30, the next ad is allowed from second 1030.
	 */
	public void onAdsShow(){
		// 调用点
		openTime += 1;

		int interval = this.whiteInterval;

		if (MFAdControl.Control() == BLACK_BOX) {
			interval = this.showInterval;
		}

		nextOpenTime = GetServerTime() + interval; 
	}

	public void onAdsClose(){
	}

	public long GetServerTime(){
		// 秒
		return System.currentTimeMillis() / 1000;
	}
	
	ResumeabelThread _thread;
	static MFWrap _ins;
	public static MFWrap getInstance(){
		if(_ins == null){
			_ins = new MFWrap();
		}

		return _ins;
	}

	public void onDestroy(){
		logD("destroy");
		if(_thread != null){
			_thread.interrupt();
		}
	}

	private boolean paused = false;
	/**
	 * The paused flag turns repeated calls into no-ops, so pauseThread and resumeThread alternate.
	 */
	public void onPause(){
		if(paused){
			return;
		}
		paused = true;

		logD("暂停");
		if(_thread != null){
			_thread.pauseThread();
		}
	}

	public void onResume(){

		if(paused == false){
			return;
		}
		paused = false;
		logD("继续");

		if(_thread != null){
			_thread.resumeThread();
		}
	}
}
