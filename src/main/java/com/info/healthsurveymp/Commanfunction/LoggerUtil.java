/*
 * Forwards to Log.e only while the static DEBUG flag, which any caller can change, is true.
 */
package com.info.healthsurveymp.Commanfunction;

import android.util.Log;

public class LoggerUtil {

    public static boolean DEBUG = true;

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

}
