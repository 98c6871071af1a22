/*
 * Marks the client behind a Connection as disconnected, then reports BillingResults.DISCONNECTED
 * through that connection's onSetupFinished.
 */
package com.android.billingclient.api;

final class DisconnectTask implements Runnable {
    private final BillingClientImpl.Connection set;

    DisconnectTask(BillingClientImpl.Connection callback) {
        this.set = callback;
    }

    @Override
    public final void run() {
        // Clears both outer fields before the callback reports BillingResults.DISCONNECTED.
        this.set.this$0.instance = 0;
        this.set.this$0.continue__2 = null;
        this.set.onSetupFinished(BillingResults.DISCONNECTED);
    }
}
