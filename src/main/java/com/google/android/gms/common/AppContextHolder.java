/*
 * Holds one process-wide application context, stored by the first init call that gets a non-null
 * context; once it is set, later calls only log a warning.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.util.Log;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
final class AppContextHolder {
    private static Context appContext;

    static synchronized void init(Context context) {
        if (appContext == null) {
            if (context != null) {
                // The application context is kept instead of the given one, so a short-lived
                // context passed in is not held for the life of the process.
                appContext = context.getApplicationContext();
            }
        } else {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
        }
    }
}
