/*
 * Compares the calling thread's Looper to the main Looper; threads without a Looper get false.
 */
package com.google.android.gms.common.util;

import android.os.Looper;

public final class MainThreadUtils {

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
