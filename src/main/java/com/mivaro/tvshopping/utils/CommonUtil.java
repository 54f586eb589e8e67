/*
 * Static helpers for an Android app. They build a hashed request key, format the current time, and
 * load a drawable for BitmapUtil to reflect. They also read version info from the installed
 * package or an APK file, create directories, split paths and comma-separated city pairs, and
 * filter rapid repeated clicks. Most methods report failure by returning null or false rather than
 * throwing. The only shared state is lastClickTime, which isFastDoubleClick reads on every call
 * and writes on every accepted click.
 */
package com.mivaro.tvshopping.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.ixraren.common.data.utils.MD5Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {
    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted. It starts at 0, so
     * the first call always sees a gap far larger than any int timeout and is accepted.
     */
    private static long lastClickTime;

    public static String getRequestKey(String userKey, String token, String appVersion) {
        // The parts are joined in the order token, appVersion, userKey, and a different order
        // gives a different hash. A null argument is appended as the text "null".
        String orginKey = new StringBuilder(String.valueOf(token)).append(appVersion).append(userKey).toString();
        String key = MD5Utils.MD5_32(orginKey);
        return key;
    }

    public static String getDateTimeString(String formatString) {
        // A new formatter is built on each call, and an invalid pattern makes the constructor
        // throw IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
        return simpleDateFormat.format(new Date());
    }

    public static Bitmap createReflectedBitmapById(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        Bitmap originalImage = null;

        // A resource that is not a BitmapDrawable, such as a shape or vector, skips this branch,
        // and the method returns null.
        if (drawable instanceof BitmapDrawable) {
            originalImage = ((BitmapDrawable) drawable).getBitmap();
            originalImage = BitmapUtil.createReflectedBitmap(originalImage);
        }
        return originalImage;
    }

    /*
     * 获取应用包信息
     */
    public static PackageInfo getAppPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getAppPackageInfo", "error:" + e.getMessage());
        }
        return packageInfo;
    }

    /*
     * 获取未安装的APK的版本号
     * 如果说是AndroidManifest中的versionCode字段则调用info.versionCode 获取的
     */
    public static String getApkVersion(String filePath, String packageName, Context context) {
        String version = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // The result is versionName only if the archive parses and its package name equals
            // packageName. A null packageName, an unreadable file or a different package yields
            // null.
            if (packageName != null && packageName.equals(appInfo.packageName))
                version = info.versionName;
        }
        return version;
    }

    /*
     * 获取本地版本号
     */
    public static String getLocalVersion(Context context) {
        String version = null;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getLocalVersion", "error:" + e.getMessage());
        }
        return version;
    }

    // 判断文件路径是否存在，不存在即创建目录
    public static boolean isExistDirectory(String filePath) {
        File file = new File(filePath);
        // Anything that already exists at the path, even a plain file, yields true without
        // creating a directory.
        if (!file.exists()) {
            // mkdirs creates any missing parent folders and reports whether creation succeeded.
            return file.mkdirs();
        }
        return true;
    }

    public static boolean isExistPublicDirectory(String dir) {
        File path = Environment.getExternalStoragePublicDirectory(dir);
        if (!path.exists()) {
            return path.mkdirs();
        } else {
            // Unlike isExistDirectory, an existing path that is not a directory yields false here.
            return path.isDirectory();
        }
    }

    public static String getFileName(String filePath) {
        String fileName = null;

        if (!TextUtils.isEmpty(filePath)) {
            // For example, "a/b/c.png" gives "c.png". With no slash, lastIndexOf returns -1, so
            // the whole string is returned, and a trailing slash gives "".
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        }

        return fileName;
    }

    public static String[] getCityInfo(String cityInfo) {
        String[] citys = null;
        if (!TextUtils.isEmpty(cityInfo)) {
            // split drops trailing empty pieces, so "x," gives a single element. Null or empty
            // input returns null.
            citys = cityInfo.split(",");
        }

        return citys;
    }

    public static String setCityInfo(String[] citys) {
        String cityInfo = null;
        // This is the inverse of getCityInfo, but only for exactly two elements; any other length
        // returns null.
        if (null != citys && 2 == citys.length) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(citys[0]).append(",").append(citys[1]);
            cityInfo = buffer.toString();
        }
        return cityInfo;
    }
    
    public static boolean isFastDoubleClick(int timeout) {    
        // The name is written in full because this package declares its own System class, which
        // would otherwise shadow java.lang.System.
        long time = java.lang.System.currentTimeMillis();    
        long timeD = time - lastClickTime;    
        // Example with timeout 500 after an accepted click at t=1000: a click at 1300 (gap 300) is
        // rejected as fast and leaves lastClickTime unchanged. A click at 1600 (gap 600) is
        // accepted and sets it to 1600. A gap of 0 counts as a new click.
        if ( 0 < timeD && timeD < timeout) {
            return true;      
        }    
        lastClickTime = time;      
        return false;    
     }
}
