// Stand-in for the Huawei Mobile Services base SDK class (not served); only the members this app calls.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    /**
     * Ignores the application in this stub, unlike HMS, which keeps it for its SDK's own use.
     */
    public static void setApplication(Application app) {
    }
}
