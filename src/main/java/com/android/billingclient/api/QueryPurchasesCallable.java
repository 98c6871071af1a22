/*
 * Wraps a billing client and a string key so the client's try__2 lookup can be handed to an
 * executor as a Callable and run later, returning its result unchanged.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

final class QueryPurchasesCallable implements Callable {
    private final BillingClientImpl set;
    private final String instance;

    QueryPurchasesCallable(BillingClientImpl billingClient, String key) {
        this.set = billingClient;
        this.instance = key;
    }

    @Override
    public final Object call() throws Exception {
        // Defers try__2 with the stored key until call() runs, on the executing thread.
        return this.set.try__2(this.instance);
    }
}
