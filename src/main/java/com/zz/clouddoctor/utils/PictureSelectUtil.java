/*
 * Opens the lzy image picker's grid screen for choosing up to limit images, but only when external
 * storage is mounted; otherwise it shows a toast. The choice comes back to the activity's
 * onActivityResult under the IMAGE_PICKER request code.
 */
package com.zz.clouddoctor.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

public class PictureSelectUtil {
    public static final int IMAGE_PICKER = 289;

    public static void selectImage(Activity activity, int limit) {
        //选择相册
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            pictureSelect(activity, limit);
        } else {
            ToastUtils.showToast(activity, "SD卡不存在");
        }
    }

    private static void pictureSelect(Activity activity, int limit) {//图片选择器的使用
        // ImagePicker is a shared singleton, so the loader, camera button and limit are set again
        // on every call. The last limit set applies to the next launch.
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        ImagePicker.getInstance().setShowCamera(true);  //显示拍照按钮
        ImagePicker.getInstance().setSelectLimit(limit);    //允许选择图片最大数
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, IMAGE_PICKER);
    }
}
