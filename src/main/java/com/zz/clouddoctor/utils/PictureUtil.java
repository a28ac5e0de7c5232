package com.zz.clouddoctor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures again as smaller JPEG files before they are shown or uploaded.
 */
public class PictureUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * Writes the picture at path as a JPEG of that quality (0-100) to outPath, scaled down to at most 1280
     * pixels a side, and returns outPath; the original path when the picture can't be read or written.
     */
    public static String compressImage(String path, String outPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || outPath == null) {
            return path;
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return outPath;
        } catch (IOException e) {
            LogUtils.e("compress failed", e);
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * The same into a new temporary file, at quality 50.
     */
    public static String compressImage(String path) {
        try {
            return compressImage(path, File.createTempFile("compress_", ".jpg").getPath(), 50);
        } catch (IOException e) {
            LogUtils.e("compress failed", e);
            return path;
        }
    }
}
