/*
 * Returns true only when the looked-up entry for packageName has the FLAG_STOPPED bit set in its
 * flags.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isSystemApp(Context context, String packageName) {
        if ("com.google.android.gms".equals(packageName)) {
        }
        try {
            if ((com.google.android.gms.common.case_.set_2.instance(context).instance(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
