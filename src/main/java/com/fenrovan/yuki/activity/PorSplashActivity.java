package com.fenrovan.yuki.activity;

/**
 * 竖版开屏
 */

public class PorSplashActivity extends SplashActivity{
}
