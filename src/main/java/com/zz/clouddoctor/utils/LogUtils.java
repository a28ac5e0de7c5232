/*
 * Switchable front end to android.util.Log that logs every message under one fixed tag. When
 * logIsOpen is false, each method logs nothing and returns 0. Otherwise it returns Log's own
 * result. Single-argument variants append the caller's stack frame on a new line, and the
 * Throwable variants log the throwable instead.
 */
package com.zz.clouddoctor.utils;

import android.util.Log;

public final class LogUtils {

    private static boolean logIsOpen = true;
    private static String tag = " ==>> ";

    private LogUtils() {
    }

    public static void setLogIsOpen(boolean open) {
        logIsOpen = open;
    }

    public static int v(String msg) {
        return logIsOpen?Log.v(tag,  msg+getStackTrace()):0;
    }

    public static int v(String msg, Throwable tr) {
        return logIsOpen?Log.v(tag, msg, tr):0;
    }

    public static int d( String msg) {
        return logIsOpen?Log.d(tag,  msg+getStackTrace()):0;
    }

    public static int d(String msg, Throwable tr) {
        return logIsOpen?Log.d(tag, msg, tr):0;
    }

    public static int i(String msg) {
        return logIsOpen?Log.i(tag,  msg+getStackTrace()):0;
    }

    private static String getStackTrace() {
        // Index 4 skips the frames of the stack-trace call, this helper and the public log method,
        // leaving the frame that called LogUtils on Android. This works only when the helper is
        // called directly from a log method. A shorter stack yields an empty string.
        return Thread.currentThread().getStackTrace().length>4?"\n"+Thread.currentThread().getStackTrace()[4].toString():"";
    }


    public static int i( String msg,Throwable tr) {
        return logIsOpen?Log.i(tag, msg, tr):0;
    }

    public static int w(String msg) {
        return logIsOpen?Log.w(tag,  msg+getStackTrace()):0;
    }


    public static int w(String msg,  Throwable tr) {
        return logIsOpen?Log.w(tag, msg, tr):0;
    }


    public static int e(String msg) {
        return logIsOpen?Log.e(tag, msg+getStackTrace()):0;
    }


    public static int e(String msg, Throwable tr) {
        return logIsOpen?Log.e(tag, msg, tr):0;
    }
}
