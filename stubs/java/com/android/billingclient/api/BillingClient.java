// Stand-in for the Play billing library's BillingClient. There is no Play store here: the client
// connects, returns details for the SKUs asked for, and answers unpaid. A billing flow ends in a
// purchase, and owned purchases exist, only when a test's own call has set a paid purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The purchases of the store account, per application. */
    static final Map<Context, List<Purchase>> STORE = new WeakHashMap<>();

    /**
     * A test's own payment. With accountId null, the next billing flow for the SKU ends in this
     * purchase (and gives it the flow's account id); with an account id, it was bought earlier
     * and is owned, waiting to be restored.
     */
    public static synchronized Purchase setPaidPurchase(Context context, String skuType, String sku, String accountId) {
        Purchase purchase = new Purchase(context.getPackageName(), skuType, sku, accountId);
        purchases(context).add(purchase);
        return purchase;
    }

    static synchronized List<Purchase> purchases(Context context) {
        Context app = context.getApplicationContext();
        List<Purchase> list = STORE.get(app);
        if (list == null) {
            list = new ArrayList<>();
            STORE.put(app, list);
        }
        return list;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Enables pending purchases. */
        public Builder set() {
            // Records nothing, and instance() checks nothing; the billing library's builder throws
            // if pending purchases are not enabled or no listener is set.
            return this;
        }

        /** Builds the client. */
        public BillingClient instance() {
            return new BillingClientImpl(context, listener);
        }
    }

    /** Whether the client is connected. */
    public abstract boolean else__4();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);
}
