/*
 * Result callback for BasePlugin.checkAndRequestPermissions: either a grant, or a denial with the
 * reason "user denied" or "user reject".
 */
package com.fenrovan.yuki.sdkmerge;

public interface IPMCallBack {
    void onPermissionGrant();
    void PermissionDenied(String reason);
}
