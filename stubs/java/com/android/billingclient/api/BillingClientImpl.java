// Stand-in for the Play billing library's client implementation (named as the fragments
// GetPurchasesCallable, QueryPurchasesCallable and DisconnectTask name it). Answers come on the main
// thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class BillingClientImpl extends BillingClient {
    /** Connection state: 0 disconnected, 2 connected. */
    int instance;
    /** The bound billing service; none is bound here. */
    IInAppBillingService continue__2;
    final Context super__4;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.super__4 = context;
        this.listener = listener;
    }

    /** The owned purchases of a type, as queryPurchases answers them. */
    Object try__2(String skuType) {
        return queryPurchases(skuType);
    }

    @Override
    public boolean else__4() {
        return instance == 2;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports OK on a later main-loop turn and never calls the listener's disconnect
        // method; the library binds the Play service and can report failure.
        final Connection connection = new Connection(this, stateListener);
        main.post(new Runnable() {
            @Override
            public void run() {
                instance = 2;
                connection.onSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    @Override
    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        // No connection or SKU check: every SKU asked for gets details, even before
        // startConnection, while the library answers SERVICE_DISCONNECTED when not connected.
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        answer(new Runnable() {
            @Override
            public void run() {
                detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
            }
        });
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens and the returned result is always OK; the outcome reaches only
        // the listener. The first stored purchase with the same SKU and type and no account id is
        // bound to the flow's account id.
        Purchase paid = null;
        synchronized (BillingClient.class) {
            for (Purchase p : purchases(super__4)) {
                if (p.continue__2().equals(params.skuDetails.instance()) && p.type.equals(params.skuDetails.type)
                        && p.instance().instance() == null) {
                    p.bindAccount(params.accountId);
                    paid = p;
                    break;
                }
            }
        }
        // Nobody pays in the store's screen unless a test has paid: the user leaves it.
        final BillingResult result = paid != null ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not paid");
        final List<Purchase> list = paid != null ? Collections.singletonList(paid) : null;
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(result, list);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    @Override
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        // A consumed purchase leaves the store, so consuming the same token twice answers OK, then
        // ITEM_NOT_OWNED, and later queryPurchases calls omit it.
        final Purchase owned = take(params.purchaseToken, true);
        answer(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(owned != null ? new BillingResult(BillingResponseCode.OK, "")
                        : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), params.purchaseToken);
            }
        });
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        // The purchase stays in the store; acknowledging it again answers OK again.
        final Purchase owned = take(params.purchaseToken, false);
        if (owned != null) {
            owned.acknowledged = true;
        }
        answer(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(owned != null ? new BillingResult(BillingResponseCode.OK, "")
                        : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"));
            }
        });
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // Answers even when not connected; the library gives a SERVICE_DISCONNECTED result then.
        List<Purchase> list = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : purchases(super__4)) {
                if (p.type.equals(skuType)) {
                    list.add(p);
                }
            }
        }
        return new Purchase.PurchasesResult(list);
    }

    /** The owned purchase with this token, removed from the store when consumed. */
    private Purchase take(String token, boolean remove) {
        synchronized (BillingClient.class) {
            List<Purchase> list = purchases(super__4);
            for (Purchase p : list) {
                if (p.goto__4().equals(token)) {
                    if (remove) {
                        list.remove(p);
                    }
                    return p;
                }
            }
        }
        return null;
    }

    private void answer(Runnable r) {
        main.post(r);
    }

    /** The service connection, reporting to the state listener. */
    static final class Connection {
        final BillingClientImpl this$0;
        private final BillingClientStateListener stateListener;

        Connection(BillingClientImpl client, BillingClientStateListener stateListener) {
            this.this$0 = client;
            this.stateListener = stateListener;
        }

        void onSetupFinished(BillingResult result) {
            stateListener.onBillingSetupFinished(result);
        }
    }
}
