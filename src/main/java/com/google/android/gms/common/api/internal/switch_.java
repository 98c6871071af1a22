/*
 * Runnable that reports a ConnectionResult with code 4 through the strictfp__3 field of the object
 * it holds.
 */
package com.google.android.gms.common.api.internal;

final class switch_ implements Runnable {
    private final of set;

    switch_(of googleApiManager) {
        set = googleApiManager;
    }

    @Override
    public final void run() {
        set.strictfp__3.set(new com.google.android.gms.common.ConnectionResult(4));
    }
}
