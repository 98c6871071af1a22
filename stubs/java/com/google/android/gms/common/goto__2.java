// Stand-in for the Play services availability singleton handed to clients.
package com.google.android.gms.common;

public class goto__2 extends GoogleApiAvailability {
    private static final goto__2 INSTANCE = new goto__2();

    goto__2() {
    }

    public static goto__2 import__2() {
        return INSTANCE;
    }
}
