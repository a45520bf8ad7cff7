// Stand-in for SafeDK, part of the AppLovin SDK (not rebuilt here): its log goes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
