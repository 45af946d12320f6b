// Stand-in for the game-center app's channel service interface, written from UdidManager's calls.
package com.m4399.gamecenter.service.aidl;

import com.m4399.gamecenter.service.aidl.ISdkTaskCallback;

interface ITaskBinder {
    void registerCallback(ISdkTaskCallback callback);
    void unregisterCallback(ISdkTaskCallback callback);
    void getGameBoxUdId();
}
