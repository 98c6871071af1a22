// Stand-in for the Play services common status codes: the text shown for a status code.
package com.google.android.gms.common.api;

public final class goto__2 {
    private goto__2() {
    }

    public static String instance(int statusCode) {
        return "status " + statusCode;
    }
}
