/*
 * Holds the arguments for one getPurchases call on the service inside a BillingClientImpl and
 * makes that call only when call() runs. Because the Callable is raw, its result comes back as a
 * plain Object.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

final class GetPurchasesCallable implements Callable {
    private final int instance;
    private final AccountIdentifiers set;
    private final BillingClientImpl continue__2;
    private final String else__4;
    private final PurchasesRequestParams goto__4;
    private final Bundle super__4;

    /**
     * Only stores references; nothing is read from service, accountInfo or params until call()
     * runs.
     */
    GetPurchasesCallable(BillingClientImpl service, int apiVersion, AccountIdentifiers accountInfo, String purchaseToken, PurchasesRequestParams params, Bundle extras) {
        this.continue__2 = service;
        this.instance = apiVersion;
        this.set = accountInfo;
        this.else__4 = purchaseToken;
        this.goto__4 = params;
        this.super__4 = extras;
    }

    @Override
    public final Object call() throws Exception {
        // Forwards the stored arguments to getPurchases only when call() runs, on the invoking
        // thread; the package name is also read at that moment rather than at construction.
        return this.continue__2.continue__2.getPurchases(
                this.instance, this.continue__2.super__4.getPackageName(),
                this.set.instance(), this.else__4,
                this.goto__4.getDeveloperPayload(), this.super__4);
    }
}
