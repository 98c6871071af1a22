// Stand-in for the Play billing library's Purchase: one paid purchase of the store account.
package com.android.billingclient.api;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String packageName;
    final String type;
    private final String sku;
    private final String orderId = "GPA." + UUID.randomUUID();
    private final String purchaseToken = UUID.randomUUID().toString();
    private final long purchaseTime = System.currentTimeMillis();
    private AccountIdentifiers accountIdentifiers;
    boolean acknowledged;

    Purchase(String packageName, String type, String sku, String accountId) {
        this.packageName = packageName;
        this.type = type;
        this.sku = sku;
        this.accountIdentifiers = new AccountIdentifiers(accountId);
    }

    void bindAccount(String accountId) {
        accountIdentifiers = new AccountIdentifiers(accountId);
    }

    /** The order id. */
    public String set() {
        return orderId;
    }

    /** The purchase data as JSON. */
    public String else__4() {
        // Built anew on each call from the current fields, so the text and the digest from
        // super__4 change once bindAccount runs or acknowledged is set; the library's purchase
        // keeps the JSON and signature it was created with.
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", orderId);
            json.put("packageName", packageName);
            json.put("productId", sku);
            json.put("purchaseTime", purchaseTime);
            json.put("purchaseState", 0);
            json.put("purchaseToken", purchaseToken);
            json.put("obfuscatedAccountId", accountIdentifiers.instance());
            json.put("acknowledged", acknowledged);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signature of the purchase data: here a Base64 SHA-256 digest of it, not a key's signature. */
    public String super__4() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(else__4().getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The purchase token. */
    public String goto__4() {
        return purchaseToken;
    }

    /** The product id. */
    public String continue__2() {
        return sku;
    }

    /** The account identifiers given to the billing flow. */
    public AccountIdentifiers instance() {
        return accountIdentifiers;
    }

    /** Whether the purchase is acknowledged. */
    public boolean strictfp__3() {
        return acknowledged;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        /** The purchases. */
        public List<Purchase> instance() {
            return purchases;
        }
    }
}
