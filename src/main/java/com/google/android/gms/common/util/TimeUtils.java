/*
 * Converts milliseconds to whole seconds by truncation, e.g. 1999 gives 1, while -1 stays -1.
 */
package com.google.android.gms.common.util;

public final class TimeUtils {

    public static int toSeconds(int millis) {
        return millis == -1 ? -1 : millis / 1000;
    }
}
