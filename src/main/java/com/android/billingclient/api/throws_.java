package com.android.billingclient.api;

final class throws_ implements Runnable {
    private final native_ else__4;
    private final Exception set;

    throws_(native_ client, Exception e) {
        this.else__4 = client;
        this.set = e;
    }

    @Override
    public final void run() {
        String exceptionText = String.valueOf(this.set);
        // The prefix "Error acknowledge purchase; ex: " is exactly 32 characters, so the builder
        // is sized to fit. A null exception is logged as "null".
        int capacity = String.valueOf(exceptionText).length() + 32;
        else_.instance.instance.instance.set
                .super_.BillingLogger
                .logWarn("BillingClient",
                        new StringBuilder(capacity).append("Error acknowledge purchase; ex: ").append(exceptionText).toString());
        this.else__4.set.onAcknowledgePurchaseResponse(game.case__2);
    }
}
