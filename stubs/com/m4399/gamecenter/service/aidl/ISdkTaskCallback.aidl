// Stand-in for the game-center app's callback interface, written from UdidManager's calls.
package com.m4399.gamecenter.service.aidl;

interface ISdkTaskCallback {
    void onGetUdId(String udid);
}
