/*
 * Writes each message to the Android log at debug level under one fixed tag.
 */
package cn.m4399.operate;

import android.util.Log;

public final class Logger {

    public static void log(String message) {
        Log.d("m4399", message);
    }
}
