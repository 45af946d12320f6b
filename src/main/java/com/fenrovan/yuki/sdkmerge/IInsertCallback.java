package com.fenrovan.yuki.sdkmerge;

/**
 * A runnable step that can also report whether it has finished.
 */
public interface IInsertCallback {
    void run();
    boolean isCompleted();
}
