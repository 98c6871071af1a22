// Stand-in for the Huawei JOS Utils (not served): the SDK version code reported with each call.
package com.huawei.hms.jos.util;

import android.content.Context;

public final class Utils {
    public static final int SDK_VERSION_CODE = 50000300;

    private Utils() {
    }

    public static int getSDKVersionCode(Context context) {
        return SDK_VERSION_CODE;
    }
}
