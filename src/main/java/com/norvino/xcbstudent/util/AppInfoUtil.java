/*
 * Reads the installed version name and code from the package manager and compares the name with
 * the one saved in Storage, to detect first use after an install or update. It also checks whether
 * the app's task is in the foreground. currentVersionName is shared static state: getVersionName
 * refreshes it on every call, and setUseApp fills it from storage or the package manager when it
 * is empty, then persists it. isforegroud maps the foreground check onto AppConstants.appStatus.
 */
package com.norvino.xcbstudent.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

import java.util.List;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.common.AppConstants;
import com.norvino.xcbstudent.common.Storage;

public class AppInfoUtil
{
    private final static String TAG = AppInfoUtil.class.getName();
    
    /** App包名 **/
    private final static String PACKAGE_NAME = "com.norvino.xcbstudent";
    
    /**
     * Cached version name shared by getVersionName and setUseApp; it is empty until one of them
     * fills it.
     */
    private static String currentVersionName;
    
    /**
     * 获取版本名称
     */
    public static String getVersionName()
    {
        // The installed package's name is read on every call, so an update is seen against the
        // stored name.
        PackageInfo info = null;
        try
        {
            info = AppContext.getInstance()
                    .getPackageManager()
                    .getPackageInfo(PACKAGE_NAME, PackageManager.GET_CONFIGURATIONS);
            
            currentVersionName = info.versionName;
        }
        catch (NameNotFoundException e)
        {
            // A failed lookup yields an empty name rather than null.
            currentVersionName = "";
        }
        return currentVersionName;
        
    }
    
    /**
     * 获取版本码
     * 
     * @return 当前应用的版本码
     */
    public int getVersionCode()
    {
        int versionCode = 0;
        try
        {
            PackageInfo info = AppContext.getInstance()
                    .getPackageManager()
                    .getPackageInfo(PACKAGE_NAME, PackageManager.GET_CONFIGURATIONS);
            versionCode = info.versionCode;
        }
        catch (NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionCode;
    }
    
    public static void setUseApp()
    {
        // If the cache is already set, it is written to storage as is. If the cache is empty and
        // storage holds a name, that name is adopted and nothing is written. Otherwise the
        // installed name is read and written.
        boolean isWrite = true;
        if (TextUtils.isEmpty(currentVersionName))
        {
            String localVersionName = Storage.getAppVersion();
            if (TextUtils.isEmpty(localVersionName))
            {
                currentVersionName = getVersionName();
            }
            else
            {
                currentVersionName = localVersionName;
                isWrite = false;
            }
        }
        if (isWrite)
        {
            Storage.writeAppVersion(currentVersionName);
        }
    }
    
    public static boolean isFirstUseApp()
    {
        // equals is called on the stored value, so Storage.getAppVersion must not return null
        // here.
        String localVersionName = Storage.getAppVersion();
        // The stored name is compared with the installed one, so a new version counts as first use.
        if (localVersionName.equals(getVersionName()))
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    /**
     * 判断程序是否处于前台
     */
    public static boolean isRunningForeground()
    {
        ActivityManager am = (ActivityManager)AppContext.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, so only its top activity is inspected.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // No task of the app (it was closed and only the push service runs): not in front.
        if (tasks.isEmpty())
        {
            return false;
        }
        ComponentName cn = tasks.get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        // The app counts as in front only when the top activity belongs to this app's own package.
        if (!TextUtils.isEmpty(currentPackageName)
                && currentPackageName
                        .equals(AppContext.getInstance().getApplicationContext()
                                .getPackageName()))
        {
            
            return true;
        }
        
        return false;
    }
    
    /**
     * 更新应用前后台状态：0 前台，1 后台，状态为 2 时保持不变
     */
    public static boolean isforegroud()
    {
        
        // Being in front always overwrites appStatus with 0; only the background branch leaves a
        // status of 2 untouched.
        boolean is = isRunningForeground();
        if (is)
        {
            AppConstants.appStatus = 0;
        }
        else
        {
            if (AppConstants.appStatus != 2)
            {
                AppConstants.appStatus = 1;
            }
        }
        
        return is;
    }
}
