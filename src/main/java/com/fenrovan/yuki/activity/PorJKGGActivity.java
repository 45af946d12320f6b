package com.fenrovan.yuki.activity;

/**
 * 竖版 Jkgg 页面
 */
public class PorJKGGActivity extends JkggActivity {
}
