// Stand-in for the Huawei IAP service (not served). It answers unpaid: no purchase is ever paid by
// this stand-in or by the app. A purchase screen (PurchaseScreenActivity) names one pending purchase; only a
// test's own call to payForTest marks that purchase paid. A paid purchase is owned until consumed.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public final class Iap {
    public static final String EXTRA_PURCHASE_TOKEN = "purchaseToken";

    private static final class Purchase {
        final String token;
        final String productId;
        final int priceType;
        final String developerPayload;
        String orderId;
        boolean paid;
        boolean consumed;

        Purchase(String token, PurchaseIntentReq req) {
            this.token = token;
            this.productId = req.getProductId();
            this.priceType = req.getPriceType();
            this.developerPayload = req.getDeveloperPayload();
        }

        boolean owned() {
            return paid && !consumed;
        }

        /**
         * Carries only these fields, so getPrice and other fields the HMS purchase JSON has, such
         * as the purchase time, come back empty or zero here.
         */
        String data() {
            try {
                return new JSONObject()
                        .put("orderId", orderId)
                        .put("payOrderId", orderId)
                        .put("purchaseToken", token)
                        .put("productId", productId)
                        .put("developerPayload", developerPayload)
                        .put("purchaseState", 0)
                        .toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Purchases live only in this static map for the life of the process, unlike HMS, whose owned
     * purchases are kept by the store and survive a restart; the tokens are random UUIDs made
     * here.
     */
    private static final Map<String, Purchase> PURCHASES = new LinkedHashMap<>();

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new Client(activity.getPackageName());
    }

    /**
     * For tests only: marks the purchase the given purchase screen intent names as paid. Returns
     * false when the intent names no pending purchase.
     */
    public static boolean payForTest(Intent purchaseScreen) {
        String token = purchaseScreen == null ? null : purchaseScreen.getStringExtra(EXTRA_PURCHASE_TOKEN);
        synchronized (PURCHASES) {
            Purchase purchase = token == null ? null : PURCHASES.get(token);
            if (purchase == null || purchase.paid) {
                return false;
            }
            purchase.paid = true;
            purchase.orderId = UUID.randomUUID().toString().replace("-", "");
            return true;
        }
    }

    /** A digest of the purchase data standing in for the store's signature. */
    static String sign(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Client implements IapClient {
        private final String packageName;

        Client(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            TaskCompletionSource<PurchaseIntentResult> tcs = new TaskCompletionSource<>();
            synchronized (PURCHASES) {
                for (Purchase p : PURCHASES.values()) {
                    if (p.owned() && p.productId != null && p.productId.equals(req.getProductId())) {
                        tcs.setException(new IapApiException(new Status(OrderStatusCode.ORDER_PRODUCT_OWNED, "product already owned")));
                        return tcs.getTask();
                    }
                }
                String token = UUID.randomUUID().toString();
                PURCHASES.put(token, new Purchase(token, req));
                Intent screen = new Intent().setClassName(packageName, PurchaseScreenActivity.class.getName())
                        .putExtra(EXTRA_PURCHASE_TOKEN, token)
                        .putExtra("productId", req.getProductId());
                tcs.setResult(new PurchaseIntentResult(new Status(OrderStatusCode.ORDER_STATE_SUCCESS, "success", screen)));
            }
            return tcs.getTask();
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            TaskCompletionSource<OwnedPurchasesResult> tcs = new TaskCompletionSource<>();
            List<String> data = new ArrayList<>();
            List<String> signatures = new ArrayList<>();
            synchronized (PURCHASES) {
                for (Purchase p : PURCHASES.values()) {
                    if (p.owned() && p.priceType == req.getPriceType()) {
                        String d = p.data();
                        data.add(d);
                        signatures.add(sign(d));
                    }
                }
            }
            // One answer holds every owned purchase of the price type and no continuation token,
            // unlike HMS, which can split the list over several pages.
            tcs.setResult(new OwnedPurchasesResult(data, signatures));
            return tcs.getTask();
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            TaskCompletionSource<ConsumeOwnedPurchaseResult> tcs = new TaskCompletionSource<>();
            synchronized (PURCHASES) {
                Purchase p = req.getPurchaseToken() == null ? null : PURCHASES.get(req.getPurchaseToken());
                if (p == null || !p.owned()) {
                    tcs.setException(new IapApiException(new Status(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED, "product not owned")));
                } else {
                    p.consumed = true;
                    tcs.setResult(new ConsumeOwnedPurchaseResult(p.data()));
                }
            }
            return tcs.getTask();
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            String token = data == null ? null : data.getStringExtra(EXTRA_PURCHASE_TOKEN);
            synchronized (PURCHASES) {
                Purchase p = token == null ? null : PURCHASES.get(token);
                if (p == null || !p.owned()) {
                    return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_FAILED, null, null);
                }
                String d = p.data();
                return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS, d, sign(d));
            }
        }
    }
}
