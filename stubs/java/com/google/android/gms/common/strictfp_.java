// Stand-in for the Play services availability checks: whether the services package is installed,
// new enough and enabled on this device, answered from the PackageManager.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class strictfp_ {
    /** The services version this client is built against. */
    public static final int instance = 12451000;

    static final String PACKAGE = "com.google.android.gms";

    strictfp_() {
    }

    /** The name of a connection result code. */
    public static String instance(int code) {
        return "connection result " + code;
    }

    /** 0 when the services package is installed, at least minVersion and enabled; else 1, 2 or 3. */
    public static int super__4(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode < minVersion) {
            return 2;
        }
        ApplicationInfo app = info.applicationInfo;
        if (app != null && !app.enabled) {
            return 3;
        }
        return 0;
    }

    /** True while the services package is being installed or updated. */
    public static boolean continue__2(Context context, int code) {
        if (code == 18) {
            return true;
        }
        if (code != 1) {
            return false;
        }
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (PACKAGE.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** True for the codes the user can fix: missing, too old, disabled, invalid. */
    public static boolean catch__3(int code) {
        return code == 1 || code == 2 || code == 3 || code == 9;
    }

    /** The services package's resources, or null when it is not installed. */
    public static Resources else__4(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication(PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
