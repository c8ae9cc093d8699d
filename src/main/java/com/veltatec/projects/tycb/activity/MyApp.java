/*
 * Sets up the application only in its main process: it keeps a static reference to itself,
 * initialises LitePal and loads the stored access token into the static token field. userLogout
 * clears the token and all SPUtils data, then opens LoginActivity in a new task. getCurProcessName
 * finds the current process name by matching this pid among the running app processes.
 */
package com.veltatec.projects.tycb.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.veltatec.projects.tycb.utils.SPUtils;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

public class MyApp extends MultiDexApplication {
    private static MyApp sMyApp;
    public static String token;

    @Override
    public void onCreate() {
        super.onCreate();
        // 解决 android.os.FileUriExposedException
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        String processName = getCurProcessName(this);
        // Setup runs only when the process name equals the package name; in any other process
        // getInstance returns null.
        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            sMyApp = this;
            //数据库框架配置
            LitePal.initialize(this);
            token = (String) SPUtils.get(LitePalApplication.getContext(), "access_token", "");
        }
    }
    public static MyApp getInstance() {
        return sMyApp;
    }


    /**
     * 清除登录信息并跳转到登录页
     */
    public static void userLogout(Boolean isMain) {
        // Passing false leaves the token and stored data untouched.
        if (isMain) {
            token = "";
            SPUtils.clear(LitePalApplication.getContext());
            Intent intent = new Intent(LitePalApplication.getContext(), LoginActivity.class);
            intent.putExtra("login", "token");
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the Application
            // context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getInstance().startActivity(intent);
        }
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Null when no running entry matches the pid; onCreate's isEmpty check treats that as not
        // the main process.
        return null;
    }
}
