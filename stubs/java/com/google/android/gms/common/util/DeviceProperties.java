// Stand-in for the Play services device properties checks.
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceProperties {
    private DeviceProperties() {
    }

    /** True on a watch. */
    public static boolean isWearable(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
    }

    /** True on a watch that has no store app. */
    public static boolean isWearableWithoutPlayStore(Context context) {
        if (!isWearable(context)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
