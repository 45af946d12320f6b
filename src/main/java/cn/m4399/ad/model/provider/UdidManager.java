/*
 * Gets a device identifier string for the channel. It prefers a value cached in the default shared
 * preferences and otherwise binds to an AIDL service in another package to request one. init
 * stores the context, tries the cache, and binds only when the cache is empty. The answer arrives
 * asynchronously through a callback registered after connection, which stores the value, caches it
 * when appropriate and unbinds. getUdid may be called at any time and returns an empty string
 * until a value is known; the field is volatile and is written from the binder callback.
 */
package cn.m4399.ad.model.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.m4399.support.Logger;

import com.m4399.gamecenter.service.aidl.ISdkTaskCallback;
import com.m4399.gamecenter.service.aidl.ITaskBinder;

/**
 * 获取渠道 udid
 *
 */
public class UdidManager {
    private Context context;
    private UdidServiceConnection serviceConnection;
    private ITaskBinder taskBinder;
    private volatile String udid = "";

    /**
     * Adopts the cached value and returns true only when the stored preference is non-empty, so an
     * empty stored string counts as no cache.
     */
    private boolean loadCachedUdid() {
        final String cached = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("com.m4399.game.center.UDID", "");
        if (TextUtils.isEmpty(cached)) {
            return false;
        }
        // 初始化时, 使用缓存的 udid
        udid = cached;
        return true;
    }

    private void bindUdidService() {
        serviceConnection = new UdidServiceConnection();
        Intent intent = new Intent("com.m4399.gamecenter.aidl.channel.service");
        intent.setPackage("com.m4399.gamecenter");

        // 绑定渠道服务失败不做回调, 继续初始化
        try {
            // BIND_AUTO_CREATE starts the remote service if it is not running.
            if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                // When bindService returns false no connection callback will come, so udid is
                // reset to empty and init simply returns without retrying.
                Logger.warn("Setup udid service failed: %s", "bind service failed");
                udid = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("Setup udid service failed: %s", e.getMessage());
            udid = "";
        }
    }

    public void init(Context context) {
        this.context = context;

        // 先尝试加载上一次缓存的 udid
        boolean hasCached = loadCachedUdid();

        // 再绑定远程设备 udid 服务
        if (!hasCached) {
            bindUdidService();
        }
    }

    public String getUdid() {
        return udid;
    }

    /**
     * Empty or null gives "", and a value starting with "1000" becomes exactly "1000" without
     * caching, e.g. "1000ab" gives "1000". Any other value is stored and written to preferences,
     * so the next init skips binding.
     */
    private void onUdidReceived(String udid) {
        Logger.debug(udid);

        if (TextUtils.isEmpty(udid)) {
            this.udid = "";
        } else if (udid.startsWith("1000")) {
            // 以 1000 开头的 udid 只记为 "1000", 不缓存
            this.udid = "1000";
        } else {
            // 存储取得的 udid 便于之后使用
            this.udid = udid;
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("com.m4399.game.center.UDID", udid).apply();
        }

        // Unbinding runs for every outcome, including the failure path from onServiceConnected; an
        // exception from unbindService is logged rather than thrown.
        try {
            if (serviceConnection != null) {
                context.unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("Unbind udid service failed: %s", e.getMessage());
        }
    }

    private class UdidServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The callback is registered before getGameBoxUdId is requested, and the answer is
                // expected through onGetUdId.
                taskBinder = ITaskBinder.Stub.asInterface(service);
                taskBinder.registerCallback(udidCallback);
                taskBinder.getGameBoxUdId();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("Read remote udid failed: %s", e.getMessage());
                onUdidReceived("");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        /**
         * Called through the binder; after handing the value to onUdidReceived it unregisters
         * itself using the binder stored at connection time.
         */
        private final ISdkTaskCallback udidCallback = new ISdkTaskCallback.Stub() {
            @Override
            public void onGetUdId(String udid) throws RemoteException {
                onUdidReceived(udid);
                taskBinder.unregisterCallback(udidCallback);
            }
        };
    }
}
