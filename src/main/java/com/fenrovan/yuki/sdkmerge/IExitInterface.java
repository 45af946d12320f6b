/*
 * Result callback for ISDK.exitGame, with one method for a confirmed exit and one for a cancelled
 * one.
 */
package com.fenrovan.yuki.sdkmerge;

/**
 *
 * 功能描述：退出的自定义回调接口
 */
public interface IExitInterface {
    void exit();
    void cancel();
}
