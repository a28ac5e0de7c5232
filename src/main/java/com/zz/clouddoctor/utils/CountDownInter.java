/*
 * Receiver for the tick and finish events that CountDownUtil forwards from its timer.
 */
package com.zz.clouddoctor.utils;

public interface CountDownInter {
    void onTick(long millisUntilFinished);

    void onFinish();
}
