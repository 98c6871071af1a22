// Stand-in for the Huawei IAP ConsumeOwnedPurchaseResult (not served): the consumed purchase.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    private final String consumePurchaseData;

    public ConsumeOwnedPurchaseResult(String consumePurchaseData) {
        this.consumePurchaseData = consumePurchaseData;
    }

    /**
     * The data is readable only through toString here; HMS gives getters for it and its signature.
     */
    @Override
    public String toString() {
        return "ConsumeOwnedPurchaseResult{" + consumePurchaseData + "}";
    }
}
