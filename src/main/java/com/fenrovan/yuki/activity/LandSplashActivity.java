package com.fenrovan.yuki.activity;

/**
 * 横版开屏
 */
public class LandSplashActivity extends SplashActivity {
}
