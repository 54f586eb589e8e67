/*
 * Static helpers built on the TvApplication singleton: reading package metadata and version,
 * loading images through the shared Volley ImageLoader, building a request signature, launching
 * activities, and preparing playback. startPlay writes the chosen products into AppState before
 * starting a playback activity, so that activity can read them from AppState rather than from the
 * Intent.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.ixraren.common.data.util.Md5Util;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.activity.PlayFullActivity;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AppUtils {

    /**
     * Returns -1 when the package lookup fails; a key absent from the metadata Bundle yields 0
     * instead, so callers cannot tell "missing" from an explicit zero.
     */
    public static int getMetaDataInt(String key) {
        int result = -1;
        PackageManager pm = TvApplication.getInstance().getPackageManager();
        try {
            String pkgName = TvApplication.getInstance().getPackageName();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    pkgName,
                    PackageManager.GET_META_DATA);

            result = appInfo.metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }


    public static ImageContainer loadImage(ImageView imageView,
                                    int defaultImageResId,
                                    int errorImageResId,
                                    String url,
                                    int maxWidth,
                                    int maxHeight) {
        if (imageView == null) {
            return null;
        }
        // A null url is passed to the loader as an empty string, so the listener shows the error
        // image instead of the call failing on null.
        String realUrl = TextUtils.isEmpty(url) ? "" : url;
        ImageListener imageListener = ImageLoader.getImageListener(imageView,
                defaultImageResId, errorImageResId);

        ImageContainer imgContainer = TvApplication.getInstance()
                .getImageLoader().get(realUrl, imageListener, maxWidth, maxHeight);

        return imgContainer;
    }

    /**
     * loadImage for a recycled image view: the request that the view held before is cancelled and
     * taken out of containers, and the new one is added and kept on the view.
     */
    public static void reloadImage(ImageView imageView, List<ImageContainer> containers,
                                   int defaultImageResId, int errorImageResId, String url, int maxWidth, int maxHeight) {
        // The previous container is stored as the view tag under R.id.image; cancelling it stops a
        // late response for an old url from overwriting the image this view now shows.
        ImageContainer previous = (ImageContainer) imageView.getTag(R.id.image);
        if (previous != null) {
            previous.cancelRequest();
            containers.remove(previous);
        }
        ImageContainer container = loadImage(imageView, defaultImageResId, errorImageResId, url, maxWidth, maxHeight);
        // The caller owns containers and can cancel everything still pending through it, for
        // example when the screen is torn down.
        containers.add(container);
        imageView.setTag(R.id.image, container);
    }


    public static String getAndroidId() {
        String androidID = Settings.Secure.getString(
                TvApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID
        );
        return androidID;
    }

    /**
     * The MD5 is taken over androidId, ts and token joined with no separator, in that order; a
     * null androidId becomes the text "null" through String.valueOf, and changing the order
     * changes the digest.
     */
    public static String buildSignature(String androidId, String ts, String token) {
        return Md5Util.md5(new StringBuilder(String.valueOf(androidId)).append(ts).append(token)
                .toString());
    }

    public static void startActivity(Context from, Class<?> to, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(from, to);
        from.startActivity(intent);
    }

    public static void startPlay(Context from,
                                 List<SingleProductInformation> sproducts,
                                 int indexC,
                                 int positionid) {

        // A null or empty list returns without touching AppState or starting any activity.
        if (sproducts == null || sproducts.size() == 0)
            return;

        List<SingleProductInformation> resultProducts = sproducts;
        int index = indexC;
        // Only positionid 2 can turn skipCityCheck on, and only when indexC is 1; every other call
        // resets it to false, so the flag never carries over from a previous launch.
        if (positionid == 2) {
            if (indexC == 1) {
                TvApplication.getInstance().skipCityCheck = true;
            } else {
                TvApplication.getInstance().skipCityCheck = false;
            }

            // positionid 为 2 时只保留所选下标处的一个商品
            if (sproducts.size() > indexC) {
                // Example: with 5 products and indexC 3, the list becomes the single item at 3 and
                // the index sent becomes 0. With indexC 7 the check fails, so all 5 are kept and
                // index stays 7.
                resultProducts = sproducts.subList(indexC, indexC + 1);
                index = 0;
            }

        } else {
            TvApplication.getInstance().skipCityCheck = false;
        }


        Intent intent = new Intent();
        intent.putExtra("positionid", positionid);
        intent.putExtra("index", index);
        // The existing lists are reused and cleared rather than replaced, so code holding a
        // reference to AppState.products or AppState.goods sees the new content.
        if (AppState.products == null) {
            AppState.products = new ArrayList<SingleProductInformation>();

        } else {
            AppState.products.clear();
        }
        AppState.products.addAll(resultProducts);

        if (AppState.goods == null) {
            AppState.goods = new ArrayList<Goods>();
        } else {
            AppState.goods.clear();
        }
        // Goods are converted from AppState.products only after products has been refilled;
        // reversing these two steps would build goods from the previous selection.
        AppState.goods.addAll(ImageLoadHolder.toGoodsList(AppState.products));
        // positionid 1 opens the framed player; any other value, including 2, opens the
        // full-screen player.
        if (positionid == 1) {
            intent.setClass(from, PlayFrameActivity.class);
        } else {
            intent.setClass(from, PlayFullActivity.class);
        }
        from.startActivity(intent);
    }

    /**
     * 获取当前apk的版本号
     */
    public static String getVersionName() {
        // "0" is returned when the package cannot be found.
        String versionName = "0";
        try {
            PackageInfo pi = TvApplication.getInstance()
                    .getPackageManager()
                    .getPackageInfo(TvApplication.getInstance().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * 获取当前apk的包名
     */
    public static String getPackageName() {
        // Returns an empty string when the package lookup fails.
        String packageName = "";
        try {
            PackageInfo pi = TvApplication.getInstance()
                    .getPackageManager()
                    .getPackageInfo(TvApplication.getInstance().getPackageName(), 0);
            packageName = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageName;
    }

    /**
     * 按照给定格式格式化当前时间
     *
     * @return 按给定格式格式化后的当前时间
     */
    public static String formatNow(String pattern) {
        // A new formatter is built on every call using the device locale and default time zone,
        // e.g. "yyyy-MM-dd HH:mm:ss" gives the local wall-clock time.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        Date curTime = new Date(System.currentTimeMillis());
        String date = formatter.format(curTime);

        return date;
    }

    /**
     * 获取当前apk的版本码
     */
    public static int getVersionCode() {
        // Returns 0 when the package lookup fails; VersionResponseListener compares the server's
        // version code against this value.
        int versionCode = 0;
        try {
            PackageInfo pi = TvApplication.getInstance()
                    .getPackageManager()
                    .getPackageInfo(TvApplication.getInstance().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

}
