/*
 * Declares a single no-argument callback for a cancelled progress display.
 */
package com.zz.clouddoctor.httpconfig;

/**
 * 取消进度回调
 */

public interface ProgressCancelListener {

    void onCancelProgress();
}
