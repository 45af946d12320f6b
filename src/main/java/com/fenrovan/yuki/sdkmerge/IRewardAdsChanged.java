/*
 * Listener told with a boolean whenever a rewarded video's loaded state changes; it is registered
 * through IAds.registVideoAdsState.
 */
package com.fenrovan.yuki.sdkmerge;

public interface IRewardAdsChanged {
    void onStateChange(boolean hasLoaded);
}
