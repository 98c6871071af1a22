// Stand-in for the Huawei IAP InAppPurchaseData (not served): the purchase JSON and the getters this
// app reads.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String purchaseData) throws JSONException {
        if (purchaseData == null) {
            throw new JSONException("purchase data is null");
        }
        this.json = new JSONObject(purchaseData);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getOrderID() {
        return json.optString("orderId");
    }

    public String getPayOrderId() {
        return json.optString("payOrderId");
    }

    public long getPrice() {
        return json.optLong("price");
    }
}
