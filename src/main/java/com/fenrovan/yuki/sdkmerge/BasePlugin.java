/*
 * Shared base for every plugin, with empty lifecycle hooks, manager injection and a runtime
 * permission helper. injectMgr stores the manager, collects the subclass's optional and required
 * permission lists, then calls postInjectMgr. checkAndRequestPermissions requests permissions when
 * a required one is missing and saves the request code, callback and activity.
 * onRequestPermissionsResult matches that code, checks again, reports to the callback and clears
 * the saved state. Only one request is tracked at a time.
 */
package com.fenrovan.yuki.sdkmerge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

/**
 *
 * 功能描述：基类，所有插件都需要继承
 */

abstract public class BasePlugin implements IPlugin {
    /**
     * Null until injectMgr runs.
     */
    protected SDKMergeManager sdkMergeManager;

    @Override
    public void onStart() {}
    @Override
    public void onStop() {}
    @Override
    public void onRestart() {}
    @Override
    public void onResume() {}
    @Override
    public void onPause() {}
    @Override
    public void onDestroy() {}
    @Override
    public void onCreateActivity(Activity activity) {}
    @Override
    public void onCreateApplication(Application application) {}
    @Override
    public void onCreateSplash(Activity activity) {}
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    @Override
    public void onNewIntent(Intent intent) {}
    @Override
    public Class<?> externalActivity() {
        return null;
    }

    @Override
    public void injectMgr(SDKMergeManager mgr) {
        sdkMergeManager = mgr;
        // Runs before postInjectMgr, so the permission lists are already filled when the
        // subclass's own setup runs.
        collectPMList();
        postInjectMgr();
    }

    /**
     * 在injectMgr注入管理器后自动调用，由子类实现
     */
    abstract public void postInjectMgr();

    /**
     * Optional permissions. They are requested along with the required ones but never checked
     * after the answer; null when the subclass adds none.
     */
    protected ArrayList<String> mNeedRequestPMSList;
    /**
     * Permissions that all have to be granted for success; null means nothing is required and
     * every check passes.
     */
    protected ArrayList<String> mMustRequestPMSList;

    /**
     * 搜集危险权限列表
     */
    private void collectPMList() {
        mNeedRequestPMSList = addNeedPMList();
        mMustRequestPMSList = addMustPMList();
    }


    /**
     * 向权限列表中添加你需要请求的权限，子类重写
     */
    protected ArrayList<String> addNeedPMList(){
        return null;
    }
    /**
     * 向权限列表中添加必须请求的权限,子类重写
     */
    protected ArrayList<String> addMustPMList(){
        return null;
    }

    /**
     * 判断是否有你需要的权限，子类重写
     */
    protected boolean hasNecessaryPMSGranted(Activity activity) {
        // Below Android 6.0 permissions are granted at install time, so the check passes at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(mMustRequestPMSList == null) return true;
            for (String pmsStr : mMustRequestPMSList) {
                if (activity.checkSelfPermission(pmsStr)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    protected boolean hasNecessaryPMSGrantedWithException(Activity activity) throws ExceptionReject {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(mMustRequestPMSList == null) return true;
            for (String pmsStr : mMustRequestPMSList) {
                if (activity.checkSelfPermission(pmsStr)
                        != PackageManager.PERMISSION_GRANTED) {
                    // After a denial, a false rationale flag means the system will not show the
                    // request again. Throwing here lets the result handler tell that refusal apart
                    // from a plain denial.
                    if(!activity.shouldShowRequestPermissionRationale(pmsStr)){
                        throw new ExceptionReject("reject");
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 临时的变量，没解决上一个权限请求没结束又来的bug.以后再说吧。。。
     */
    int currentCode = 0;
    /**
     * Saved by checkAndRequestPermissions and cleared after the matching result; a second request
     * before that result replaces these values.
     */
    IPMCallBack currentCallback;
    Activity currentActivity;
    /**
     * 检查获取权限，外部调用
     */
    public void checkAndRequestPermissions(Activity activity,int requestCode,IPMCallBack callback){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Reaching the request branch means mMustRequestPMSList is non-null and holds at least
            // one missing permission.
            if(!hasNecessaryPMSGranted(activity)){
                Log.d("baseplugin","准备请求");
                ArrayList<String> pmsStrs = new ArrayList<>();
                // Required permissions come first, then optional ones, and both go out in a single
                // system request.
                pmsStrs.addAll(mMustRequestPMSList);
                if(mNeedRequestPMSList!=null) pmsStrs.addAll(mNeedRequestPMSList);
                String[] pmsStrArray = new String[pmsStrs.size()];
                pmsStrs.toArray(pmsStrArray);
                currentCode = requestCode;
                currentCallback = callback;
                currentActivity = activity;
                // The answer arrives later through the activity, which has to forward it to
                // onRequestPermissionsResult for the callback to run.
                activity.requestPermissions(pmsStrArray,requestCode);
            }else {
                Log.d("baseplugin","拥有权限");
                callback.onPermissionGrant();
            }
        }else{
            Log.d("baseplugin","版本小于23");
            callback.onPermissionGrant();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("baseplugin","onRequestPermissionsResult");
            // Only the code saved by the last request is handled. grantResults is not read; the
            // required permissions are checked again on the saved activity.
            if (requestCode == currentCode) {
                try {
                    Log.d("baseplugin","correct");
                    if (hasNecessaryPMSGrantedWithException(currentActivity)) {
                        //6.0以上并且拥有权限，一切正常
                        currentCallback.onPermissionGrant();
                    } else {
                        //权限没有获取
                        currentCallback.PermissionDenied("user denied");
                    }
                } catch (ExceptionReject exceptionReject) {
                    //拒绝了
                    currentCallback.PermissionDenied("user reject");
                }
                //请求完毕以后删除句柄
                currentCode = 0;
                currentCallback = null;
                // Dropping the saved activity and callback ends the request, so this plugin no
                // longer keeps a reference to that activity.
                currentActivity = null;
            }
    }
}
