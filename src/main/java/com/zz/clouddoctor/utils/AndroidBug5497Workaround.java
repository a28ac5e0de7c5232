package com.zz.clouddoctor.utils;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Lets a full-screen activity's content shrink above the soft keyboard, through HightBottom.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        HightBottom.assistActivity(content.getChildAt(0));
    }
}
