/*
 * Thin wrappers over android.util.Log at four levels, passing messages straight through with no
 * filtering or formatting. Each one-argument form logs under the fixed tag "iii", and each
 * two-argument form logs under the caller's tag.
 */
package com.jalbevik.base.util;

import android.util.Log;

public class LoggerManager {

    public static void debug(String message) {
        Log.d("iii", message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i("iii", message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String message) {
        Log.w("iii", message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String message) {
        Log.e("iii", message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
