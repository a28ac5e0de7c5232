/*
 * Creates a new, uniquely named empty file in a folder named by Constants.File. The folder is
 * under the public DCIM directory when external storage is mounted, and under the app's own
 * external files directory otherwise. It is created first if missing, and File.createTempFile then
 * makes the file and returns it.
 */
package com.zz.clouddoctor.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zz.clouddoctor.httpconfig.Constants;

import java.io.File;
import java.io.IOException;

public class MyFileUtil {
    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = "";

    public static File createTmpFile(Context context) throws IOException {
        // Create an image file name
        File file;
        // A string comparison of the storage state decides which of the two folder locations is
        // used.
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/"+Constants.File);
            if (!file.exists()) {
                if (!file.exists()) {
                    file.mkdirs();
                } else {
                    if (!file.isDirectory()) {
                        if (file.canWrite()) {
                            file.delete();
                            file.mkdirs();
                        }
                    }
                }
            }
        } else {
            file = context.getExternalFilesDir(Constants.File);

            if (!file.exists()) {
                file.mkdirs();
            } else {
                if (!file.isDirectory()) {
                    // A writable plain file standing where the folder should be is deleted and
                    // replaced by a folder.
                    if (file.canWrite()) {
                        file.delete();
                        file.mkdirs();
                    }
                }
            }
        }
        // The name starts with IMG_ and is followed by a generated unique part. An IOException is
        // thrown if the file cannot be created there, for instance when the folder could not be
        // made.
        return File.createTempFile(JPEG_FILE_PREFIX, JPEG_FILE_SUFFIX, file);
    }
}
