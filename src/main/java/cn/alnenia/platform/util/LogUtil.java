/*
 * Gates android.util.Log with the public static enabled flag: nothing is written while it is
 * false. Messages go out at debug level and throwables through printStackTrace; logMessage uses
 * the fixed tag "Log".
 */
package cn.alnenia.platform.util;

import android.util.Log;

public class LogUtil {
    public static boolean enabled = true;

    public static void logMessage(String message) {
        logWithTag("Log", message);
    }

    public static void logFormatted(String tag, String format, Object...args) {
        if (enabled) {
            Log.d(tag, String.format(format, args));
        }
    }

    public static void logThrowable(Throwable t) {
        if (enabled) {
            t.printStackTrace();
        }
    }

    public static void logWithTag(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
