/*
 * Adapter that lets the lzy image picker draw pictures with Glide. Both display methods treat path
 * as a local file path, turn it into a file Uri and load it into the ImageView through a Glide
 * request tied to the activity. The width and height hints are not passed to Glide.
 */
package com.zz.clouddoctor.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)//上下文
                .load(Uri.fromFile(new File(path)))//加载路径
                .into(imageView);//所加载到的View
    }

    @Override
    public void clearMemoryCache() {
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {//预览图
        Glide.with(activity)//上下文
                .load(Uri.fromFile(new File(path)))//加载路径
                .into(imageView);//所加载到的View
    }
}
