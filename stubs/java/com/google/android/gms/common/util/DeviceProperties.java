// Stand-in for the Play services device properties checks.
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class continue_ {
    private continue_() {
    }

    /** True on a watch. */
    public static boolean set(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
    }

    /** True on a watch that has no store app. */
    public static boolean else__4(Context context) {
        if (!set(context)) {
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
