// Stand-in for the Play billing library's shared results that the fragments DisconnectTask and
// AcknowledgeErrorRunnable report.
package com.android.billingclient.api;

final class BillingResults {
    static final BillingResult DISCONNECTED = new BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "not connected to billing");
    static final BillingResult ACKNOWLEDGE_FAILED = new BillingResult(BillingClient.BillingResponseCode.ERROR, "acknowledge failed");

    private BillingResults() {}
}
