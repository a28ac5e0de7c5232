/*
 * Wraps Android's CountDownTimer so that callers supply a CountDownInter instead of subclassing
 * the timer. The constructor builds the timer from the total time and the interval. start and
 * cancle control it, and the inner timer passes each tick and the final finish on to the callback.
 */
package com.zz.clouddoctor.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

public class CountDownUtil {

    private CountDownInter mCountDownInter;
    private CountDownTimer countDownTimer;

    /**
     * @param millisInFuture    总计时时长
     * @param countDownInterval 时间间隔 （多久触发一次 onTick（） ）
     */
    public CountDownUtil(long millisInFuture, long countDownInterval, CountDownInter mCountDownInter) {
        this.mCountDownInter = mCountDownInter;
        // MyCountDownTimer is an inner, non-static class, so it can read mCountDownInter from this
        // instance. For example, 60000 and 1000 give roughly one onTick per second with the
        // remaining milliseconds, followed by one onFinish.
        countDownTimer = new MyCountDownTimer(millisInFuture, countDownInterval);
    }

    public void start() {
        if (countDownTimer != null) {
            // Calling start again restarts the countdown from the full duration instead of
            // resuming it.
            countDownTimer.start();
        }
    }

    public void cancle() {
        if (countDownTimer != null) {
            // After cancel, no further onTick or onFinish is delivered until start is called
            // again.
            countDownTimer.cancel();
        }
    }

    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总计时时长
         * @param countDownInterval 时间间隔 （多久触发一次 onTick（） ）
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // A null callback is allowed. The timer then runs but has no effect.
            if (mCountDownInter != null) {
                mCountDownInter.onFinish();
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            if (mCountDownInter != null) {
                mCountDownInter.onTick(millisUntilFinished);
            }
        }
    }
}
