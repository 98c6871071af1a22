// Stand-in for the Huawei Mobile Services ResourceLoaderUtil (not served); only the members this app calls.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    /**
     * Does nothing in this stub; the HMS class keeps this context for its later resource lookups.
     */
    public static void setmContext(Context ctx) {
    }
}
