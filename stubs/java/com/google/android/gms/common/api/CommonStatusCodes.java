// Stand-in for the Play services common status codes: the text shown for a status code.
package com.google.android.gms.common.api;

public final class CommonStatusCodes {
    private CommonStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        // Gives "status" and the number here, where the library gives the code's name, such as
        // SUCCESS.
        return "status " + statusCode;
    }
}
