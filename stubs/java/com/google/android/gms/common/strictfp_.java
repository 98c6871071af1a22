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
        switch (code) {
            case 0: return "SUCCESS";
            case 1: return "SERVICE_MISSING";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 4: return "SIGN_IN_REQUIRED";
            case 5: return "INVALID_ACCOUNT";
            case 6: return "RESOLUTION_REQUIRED";
            case 7: return "NETWORK_ERROR";
            case 8: return "INTERNAL_ERROR";
            case 9: return "SERVICE_INVALID";
            case 10: return "DEVELOPER_ERROR";
            case 11: return "LICENSE_CHECK_FAILED";
            case 13: return "CANCELED";
            case 14: return "TIMEOUT";
            case 15: return "INTERRUPTED";
            case 16: return "API_UNAVAILABLE";
            case 17: return "SIGN_IN_FAILED";
            case 18: return "SERVICE_UPDATING";
            case 19: return "SERVICE_MISSING_PERMISSION";
            case 20: return "RESTRICTED_PROFILE";
            default: return "UNKNOWN_ERROR_CODE(" + code + ")";
        }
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
