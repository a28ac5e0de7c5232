package com.zz.clouddoctor.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon colour: the MIUI and Flyme switches of OsUtil, and the standard light status
 * bar flag.
 */
public class StatusBarUtil {

    public static void setColorStatusBar(boolean dark, int color, Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setStatusBarTextDark(dark, activity);
    }

    /**
     * Dark icons and text on the status bar when dark is true, light ones otherwise.
     */
    public static void setStatusBarTextDark(boolean dark, Activity activity) {
        Window window = activity.getWindow();
        if (OsUtil.isMIUI()) {
            OsUtil.MIUISetStatusBarLightMode(window, dark);
        } else if (OsUtil.isFlyme()) {
            OsUtil.FlymeSetStatusBarLightMode(window, dark);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
