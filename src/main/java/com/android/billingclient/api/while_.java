package com.android.billingclient.api;

final class while_ implements Runnable {
    private final BillingClientImpl.instance_2 set;

    while_(BillingClientImpl.instance_2 callback) {
        this.set = callback;
    }

    @Override
    public final void run() {
        // Clears both outer fields before the callback reports game.class__2.
        this.set.this$0.instance = 0;
        this.set.this$0.continue__2 = null;
        this.set.else__4(game.class__2);
    }
}
