// Stand-in for the Play billing library's internal request parameters that the fragment
// GetPurchasesCallable passes to the billing service.
package com.android.billingclient.api;

final class PurchasesRequestParams {
    private String developerPayload;

    String getDeveloperPayload() {
        return developerPayload;
    }
}
