/*
 * Runnable that calls disconnect() on the client entry it was constructed with.
 */
package com.google.android.gms.common.api.internal;

final class while_ implements Runnable {
    private final GoogleApiManager.ClientEntry set;

    while_(GoogleApiManager.ClientEntry client) {
        this.set = client;
    }

    @Override
    public final void run() {
        set.disconnect();
    }
}
