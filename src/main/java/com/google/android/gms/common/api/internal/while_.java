package com.google.android.gms.common.api.internal;

final class while_ implements Runnable {
    private final continue_.instance_2 set;

    while_(continue_.instance_2 client) {
        this.set = client;
    }

    @Override
    public final void run() {
        // Runs the client's step on whichever thread executes this Runnable.
        set.volatile__2();
    }
}
