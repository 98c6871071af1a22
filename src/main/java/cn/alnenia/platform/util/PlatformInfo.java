/*
 * Reports fixed values: the name "android" and empty device and channel ids, whatever context is
 * passed.
 */
package cn.alnenia.platform.util;

import android.content.Context;

public class PlatformInfo {
    public static String getPlatformName() {
        return "android";
    }

    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getChannelId() {
        return "";
    }
}
