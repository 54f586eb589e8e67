/*
 * Keeps an on-disk image cache in DirectoryManager's image directory, with one file per URL named
 * by its URL-encoded form. createLocalFile reserves an empty file for a URL after evicting old
 * entries and checking free space. getPathFromLocal returns an existing entry and refreshes its
 * modification time. That time drives least-recently-used eviction: removeCache trims the
 * directory to IMAGE_MAX_COUNT entries by deleting the oldest files.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import android.os.StatFs;

import com.ixraren.common.data.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 功能：用于文件操作
 *
 *
 */
public class ImageFile {

    /**
     * 10 MiB, which is 10,485,760 bytes of free space that must be available before a new cache
     * file is created.
     */
    private static final int MIN_SIZE = 1024 * 1024 * 10;

    public static final int IMAGE_MAX_COUNT = 500;

    /**
     * Orders files by ascending lastModified, so the oldest come first. The sign of the long
     * difference is mapped to -1, 0 or 1 rather than cast to int, because a cast could overflow.
     */
    private static class FileLastModifSort implements Comparator<File> {
        public int compare(File arg0, File arg1) {
            long diff = arg0.lastModified() - arg1.lastModified();
            if (diff > 0)
                return 1;
            else if (diff == 0)
                return 0;
            else
                return -1;
        }

        public boolean equals(Object obj) {
            return true;
        }
    }

    public static String getFileNameByUrl(String url) {
        try {
            return new File(DirectoryManager.getImageDir(), URLEncoder.encode(url, "UTF-8")).getAbsolutePath();
        } catch (UnsupportedEncodingException e) {
            return new File(DirectoryManager.getImageDir(), URLEncoder.encode(url)).getAbsolutePath();
        }
    }

    public static String getPathFromLocal(String url) {
        File fileDir = new File(DirectoryManager.getImageDir());
        if (!fileDir.exists()) {
            return null;
        }
        String filePath = getFileNameByUrl(url);
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        // Touching the file marks it as recently used, so removeCache evicts it after entries that
        // were not touched.
        file.setLastModified(System.currentTimeMillis());
        return filePath;
    }

    public static String createLocalFile(String url) {
        File dir = new File(DirectoryManager.getImageDir());
        if(!dir.exists()) {
            if(!dir.mkdirs()) {
                LogUtils.v("ImageFile", "sd not exist");
                return null;
            }
        }
        // Eviction runs before the new file is added, so after this call the directory can hold
        // IMAGE_MAX_COUNT + 1 entries until the next call.
        removeCache();
        File media = new File(dir, ".nomedia");
        if (!media.exists()) {
            media.mkdirs();
        }
        // Returns null when the available space is under MIN_SIZE, without creating the file.
        if(getAvailableSize(DirectoryManager.getImageDir()) < MIN_SIZE){
            LogUtils.v("ImageFile", "sd 容量不足");
            return null;
        }
        File file = new File(getFileNameByUrl(url));
        try {
            // A failed create is only logged, and the path is still returned.
            file.createNewFile();
        } catch (IOException e) {
            LogUtils.e("ImageFile", new StringBuilder().append(url).toString());
        }
        file.setLastModified(System.currentTimeMillis());
        return file.getPath();
    }

    private static void removeCache() {
        File dir = new File(DirectoryManager.getImageDir());
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        int dirSize = files.length;
        // Example: 503 entries give removeFactor 3, so the three oldest are targeted. Directories
        // such as .nomedia count toward the total but are never deleted, so fewer entries may go.
        if (dirSize > IMAGE_MAX_COUNT) {
            int removeFactor = dirSize - IMAGE_MAX_COUNT;
            Arrays.sort(files, new FileLastModifSort());
            for (int i = 0; i < removeFactor; i++) {
                if (files[i].isFile())
                    files[i].delete();
            }
        }
    }

    /**
     * 获取sd卡存储卡的总容量
     */
    public static long getTotalSize(String path) {
        StatFs stat = new StatFs(path);
        long totalBlocks = stat.getBlockCount();
        long blockSize = stat.getBlockSize();
        // The block count and block size are held as long, so the product is computed in 64 bits.
        long totalSize = totalBlocks * blockSize;
        return totalSize;
    }

    /**
     * 得到存储卡有效的剩余空间
     */
    public static long getAvailableSize(String path) {
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long freeBlocks = stat.getFreeBlocks();
        // Counts only the blocks available to the app, not all free blocks.
        long availableSize = availableBlocks * blockSize;
        return availableSize;
    }
}
