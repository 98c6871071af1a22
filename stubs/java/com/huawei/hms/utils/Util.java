// Stand-in for the Huawei Mobile Services Util (not served): the app id from the manifest meta-data.
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class Util {
    private Util() {
    }

    /** The "com.huawei.hms.client.appid" meta-data, "appid=" prefix dropped; "" when absent. */
    public static String getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("com.huawei.hms.client.appid");
            if (value == null) {
                return "";
            }
            String appId = String.valueOf(value);
            return appId.startsWith("appid=") ? appId.substring(6) : appId;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
