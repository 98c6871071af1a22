// Stand-in for the Play billing library's shared results that the fragments while_ and throws_
// report.
package com.android.billingclient.api;

final class game {
    static final BillingResult class__2 = new BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "not connected to billing");
    static final BillingResult case__2 = new BillingResult(BillingClient.BillingResponseCode.ERROR, "acknowledge failed");

    private game() {}
}
