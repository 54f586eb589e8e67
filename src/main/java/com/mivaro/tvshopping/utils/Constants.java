/*
 * App-wide values are fixed at compile time or class load. They cover view tags and intent keys,
 * channel and type codes, timings, image cache settings and Handler message codes. All are final
 * except the three disk-cache fields, which are public static and can be reassigned at runtime.
 */
package com.mivaro.tvshopping.utils;

import android.graphics.Bitmap;
import android.os.Environment;

public class Constants {
    public static final boolean isEnableBaidu = true;

    public static final String BUY_TAG = "BUY_TAG";

    public static final String BUY_VEDIO_CHOOSE_TAG = "BUY_VEDIO_CHOOSE_TAG";

    public static final String PRODUCT_ID = "product_id";

    public static final int APP_CHANNEL = 50039;

    public static final int APP_TYPE = 2;

    public static final String DEFAULT_PRODUCT_IMAGE_NAME = "defaultProductImage.png";

    /**
     * This is the int 0, distinct from the String "0" in TVShoppingConstants.ZERO.
     */
    public static final int ZERO = 0;

    public static final int WEEKDAYS = 7;

    public static final int QIANG_GOU_FLAG = 1;

    /**
     * There is no separator between the day and the hour, so formatted output runs "dd" straight
     * into "HH".
     */
    public static final String DATE_FORMAT = "yyyy-MM-ddHH:mm:ss";

    public static final int DELAY_TIME = 10000;

    /**
     * It shares the value 10000 with DELAY_TIME, so the two cannot be told apart when compared in
     * the same place.
     */
    public static final int BUY_SUCCESS = 10000;

    public static final int GALLERY_TIME = 15000;

    public static final float GALLERY_MIDDLE_ITEM_WIDTH = 0.6f;

    public static final int TIME_OUT = 30000;

    public static final String TAG_PROVINCE_WHEEL_VIEW = "province_wheel";

    public static final String TAG_CITY_WHEEL_VIEW = "city_wheel";

    public static final String DEVICE_TYPE = "androidTV";

    public static final String MODEL_MAGICBOX = "MagicBox";

    public static final String MODEL_XIAOMI2 = "MiBOX2";

    public static final int SCALE_WIDTH_VIDEO = 60;

    public static final int SCALE_HEIGHT_VIDEO = 80;

    /**
     * 0x0101 is 257, and the matching result code 0x0201 is 513.
     */
    public static final int SWITCH_CITY_REQUEST_CODE = 0x0101;

    public static final int SWITCH_CITY_RESULT_CODE = 0x0201;

    /**
     * 1024 * 1024 * 100 evaluates to 104857600.
     */
    public static int DISK_IMAGECACHE_SIZE = 1024 * 1024 * 100;

    public static Bitmap.CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;

    public static int DISK_IMAGECACHE_QUALITY = 100;

    // 图片在SD卡中缓存根路径
    public static final String IMAGE_CACHE_DIRECTORY = Environment.getExternalStorageDirectory()
            + "/tv_shopping/";

    /**
     * IMAGE_CACHE_DIRECTORY is read from Environment once, when the class initializes, and ends in
     * a slash, so "images/" is appended directly.
     */
    public static final String DEFAULT_DIRECTORY_IMAGE = IMAGE_CACHE_DIRECTORY + "images/";

    // 公共标记整型信息
    public static final int ANIM_BUY_OUT = 1;

    // message标志
    public static final int MESSAGE_COMMENTS_TAG = 3001;

    public static final int MESSAGE_BIG_SURFACE_ANIM_END = 3002;

    public static final int MESSAGE_SMALL_SURFACE_ANIM_END = 3003;

    public static final int MESSAGE_LEFT_RIGHT_KEY = 3005;
    
    //跑马灯刷新时间
    public static final int MARQUEE_TIME = 5;
}
