/*
 * Keeps a view's height equal to the bottom edge of the window's visible area. assistActivity
 * registers a global layout listener on the view. After each layout pass, the listener reads the
 * visible frame and, only when its bottom has changed, sets the stored layout params' height and
 * requests a new layout.
 */
package com.zz.clouddoctor.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 根据窗口可见区域的底部调整视图高度（如软键盘弹出时）
 */
public class HightBottom {
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height. Comparing against it also
     * keeps requestLayout from looping, because the repeat pass sees the same value and does
     * nothing.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    public static void assistActivity(View view){
        new HightBottom(view);
    }

    private HightBottom(View content) {
        this.mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The same params object is edited on every later resize, so the view must already have
        // layout params when this runs.
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {

        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;

        }

    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // This is the bottom coordinate, not a height. With a 1920-pixel screen and an 800-pixel
        // keyboard, bottom is 1120, so the view becomes 1120 tall.
        return r.bottom;

    }


}
