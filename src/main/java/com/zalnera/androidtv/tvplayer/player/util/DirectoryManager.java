/*
 * Builds fixed path strings under a "pptv" folder on external storage, and provides getters that
 * create a directory on demand before returning its absolute path. The image and log getters also
 * recursively delete a deprecated directory on every call, using delAllFile. Nothing is cached, so
 * each call checks the disk again.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import android.os.Environment;

import java.io.File;

/**
 * 新的目录管理
 *
 */
public class DirectoryManager {

    /**
     * The root is a File joined to a string, so it relies on File.toString(). Every constant below
     * is an absolute path under it ending in "/", except DOWNLOAD_DIR_91, PLAYER_CHECK_LOG and
     * MP4_CACHE_DIR.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/pptv/";
    public static final String AD_DIR = ROOT_DIR + "ad/";
    public static final String DOWNLOAD_DIR = ROOT_DIR + "download/";
    public static final String PAD_DOWNLOAD_DIR = ROOT_DIR + "download/pad/";
    /**
     * Unlike the others, this path is not prefixed with ROOT_DIR, so it starts at the filesystem
     * root.
     */
    public static final String DOWNLOAD_DIR_91 = "/pptv/download/91/";
    @Deprecated
    public static final String APP_DOWNLOAD_DIR = ROOT_DIR + "app/";
    private static final String LOG_DIR = ROOT_DIR + ".log/";
    public static final String CHECK_LOG_DIR = ROOT_DIR + ".checklog/";
    public static final String PLAYER_CHECK_LOG = CHECK_LOG_DIR + "player.log";
    public static final String SUBTITLE_DIR = ROOT_DIR + "subtitles/";
    public static final String IMAGE_DIR = ROOT_DIR + ".image/";
    public static final String VAST_AD_DIR = ROOT_DIR + "vast_ad/";
    /**
     * A relative name that getMp4CacheDir resolves against ROOT_DIR, which gives ROOT_DIR +
     * ".cache/mp4" with no trailing slash.
     */
    private static final String MP4_CACHE_DIR = ".cache/mp4";
    // pad的log目录
    private static final String LOG_DIR_PAD = ROOT_DIR + ".log/pad/";

    @Deprecated
    private static final String DEPRECATED_LOG_DIR = ROOT_DIR + "log/";
    @Deprecated
    private static final String DEPRECATED_IMAGE_DIR = ROOT_DIR + "image/";

    /**
     * Returns the absolute path of the mp4 cache directory, creating it if needed, or "" if the
     * path cannot be made a directory.
     */
    public static String getMp4CacheDir(){
        File file = new File(ROOT_DIR, MP4_CACHE_DIR);
        if (file.exists()) {
            if (file.isDirectory()) {
                return file.getAbsolutePath();
            } else {
                // A regular file at this path is deleted so that mkdirs below can create the
                // directory; if the delete fails, "" is returned.
                if (file.isFile()) {
                    if (file.delete()) {
                    }
                    else
                        return "";
                }
            }
        }
        // Also reached when the path exists but is neither a file nor a directory; mkdirs then
        // fails and "" is returned.
        if (file.mkdirs()) {
            return file.getAbsolutePath();
        }
        else
            return "";
    }

    /**
     * Each call first wipes the deprecated image directory recursively, then creates IMAGE_DIR.
     * The mkdirs result is ignored, so the path is returned even if creation failed.
     */
    public static final String getImageDir() {
        delAllFile(DEPRECATED_IMAGE_DIR); // 删除旧缓存
        File file = new File(IMAGE_DIR);
        if(!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static final String getAppLogPath() {
        delAllFile(DEPRECATED_LOG_DIR); // 删除旧缓存
        File dir = new File(LOG_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Same as getAppLogPath, but for the pad subfolder of the log directory; both clear the same
     * deprecated log directory.
     */
    public static final String getPadAppLogPath() {
        delAllFile(DEPRECATED_LOG_DIR); // 删除旧缓存
        File dir = new File(LOG_DIR_PAD);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 删除指定目录下的所有文件。
     *
     */
    public static void delAllFile(String path) {
        // Removes the path itself, not only its contents: a file is deleted, and a directory is
        // emptied depth-first and then deleted. Any exception, such as one from a failed listing,
        // ends the walk silently and leaves it partly done.
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                return;
            }
            if (dir.isFile()) {
                dir.delete();
            } else {
                String[] list = dir.list();
                for (String item : list) {
                    File temp = new File(dir, item);
                    if (temp.isFile()) {
                        temp.delete();
                    }
                    else if (temp.isDirectory()) {
                        delAllFile(temp.getAbsolutePath());
                        // The recursive call must empty the child directory first, because
                        // File.delete fails on a non-empty directory.
                        temp.delete();
                    }
                }
                dir.delete();
            }
        }
        catch (Exception e) {
        }
    }

}
