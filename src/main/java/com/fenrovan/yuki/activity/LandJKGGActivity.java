package com.fenrovan.yuki.activity;

/**
 * 横版 Jkgg 页面
 */
public class LandJKGGActivity extends JkggActivity {
}
