// Stand-in for the Play billing library's BillingClientStateListener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    /** The service was disconnected. */
    void set();

    void onBillingSetupFinished(BillingResult billingResult);
}
