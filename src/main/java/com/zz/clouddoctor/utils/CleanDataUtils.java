/*
 * Walks the internal cache directory, and the external one only when external storage is mounted,
 * either summing file lengths into a readable size or deleting everything beneath them. Both walks
 * are recursive; the cache directories themselves stay, and only their contents go.
 */
package com.zz.clouddoctor.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            // Children go first because File.delete fails on a directory that is not empty.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // A plain file counts its length, and a null directory, as getExternalCacheDir may
            // return, counts 0.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Under one kilobyte reads 0K; above, the size in KB, MB or GB with at most one decimal, such as 12.5KB.
     */
    private static String getFormatSize(double size) {
        // Example: 12800 bytes is 12.5 KB, below 1024 KB, so it reads 12.5KB; 512 bytes gives 0.5
        // KB and reads 0K.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        DecimalFormat format = new DecimalFormat("0.#");
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format.format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format.format(megaByte) + "MB";
        }
        return format.format(gigaByte) + "GB";
    }
}
