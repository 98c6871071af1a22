/*
 * Each method compares Build.VERSION.SDK_INT with a fixed API level and returns true when the
 * running device is at or above it.
 */
package com.google.android.gms.common.util;

import android.os.Build;

public final class VersionChecks {

    /**
     * Has no SDK check, so it returns true on every device.
     */
    public static boolean isAtLeastBaseVersion() {
        return true;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * Level 20 lies between KitKat at 19 and Lollipop at 21.
     */
    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean isAtLeastJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean isAtLeastICSMR1() {
        return Build.VERSION.SDK_INT >= 15;
    }
}
