/*
 * Runs Google Play purchases for a Unity game through one shared instance. initialize builds the
 * billing client. setPendingItem and a server order reply (handleOrderResponse) then start a
 * product-details query, whose listener opens the purchase screen with the server's order id.
 * Finished purchases go into inappPurchases or subsPurchases and to Platform for server
 * verification, and consumePurchase or acknowledgePurchase later take them out by key and finish
 * them with Google Play. queryPurchases replays owned purchases the same way and counts them in
 * pendingQueryCount, which onQueryFinished counts down to run finishedCallback.
 */
package cn.alnenia.platform.billing;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.alnenia.platform.GooglePlaySignIn;
import cn.alnenia.platform.Platform;
import cn.alnenia.platform.util.LogUtil;
import cn.alnenia.platform.util.ProgressDialogHelper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleBilling
{
    // Callback run when a billing step has finished
    public interface ReadyCallback
    {
        public void run();
    }


    /**
     * Rebuilt by every startConnection call; all queries, consumes and purchase launches use
     * whichever client was built last.
     */
    private BillingClient billingClient;
    private Activity activity;

    /**
     * Created on the first getInstance call and then returned to every caller, so all the state
     * below is shared by the whole app.
     */
    private static GoogleBilling sInstance;
    /**
     * Becomes true only when setup finishes with an OK code; the disconnect callback only logs, so
     * nothing in this class sets it back to false.
     */
    private boolean connected = false;
    /**
     * Run once setup succeeds; executeWhenReady points it at itself so that a delayed connection
     * still ends in queryPurchases.
     */
    private ReadyCallback readyCallback;
    /**
     * Run when pendingQueryCount drops to zero or below, or straight away when queryPurchases
     * finds nothing to finish.
     */
    private ReadyCallback finishedCallback;
    /**
     * Number of owned purchases found by the last queryPurchases call that still wait for a
     * consume or acknowledge reply.
     */
    private int pendingQueryCount;

    /**
     * Set by setPendingItem and read by the order, details and purchase callbacks; cleared only
     * after a matching purchase update.
     */
    private PendingPurchase pendingItem;
    /**
     * True from setPendingItem until a purchase update reports OK or a failure path resets it;
     * consume and acknowledge hide the progress dialog only while it is true.
     */
    private boolean purchaseInProgress = false;

    /**
     * Keyed by each purchase's set() value, the same key that consumePurchase and
     * acknowledgePurchase take as arg2; both tables stay null until initialize runs.
     */
    public Hashtable<String, Purchase> inappPurchases = null;
    public Hashtable<String, Purchase> subsPurchases = null;

    // Purchase currently being processed
    class PendingPurchase {
        public String sku;
        public String productType;
        /**
         * Taken from the server's "OrderID" reply field and handed to the billing flow builder's
         * set() when the purchase screen opens.
         */
        public String orderId;
        public SkuDetails skuDetails;
    }

    /**
     * Lazily creates the single instance; callers still need initialize before any billing call,
     * because the tables and the client are built there.
     */
    public static GoogleBilling getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new GoogleBilling();
        }
        return sInstance;
    }

    /**
     * Receives the result of a launched purchase screen; only an OK result whose list holds
     * pendingItem's sku is stored and forwarded for verification.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener()
    {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list)
        {
            if (billingResult == null)
            {
                Log.wtf("IGPPay", "onPurchasesUpdated: null BillingResult");
                return;
            }

            // The set() value is the code matched against BillingResponseCode below; instance() is
            // only logged.
            int responseCode = billingResult.set();
            String debugMessage = billingResult.instance();
            LogUtil.logWithTag("IGPPay", "onPurchasesUpdated: $responseCode $debugMessage");

            switch (responseCode) {
                case BillingClient.BillingResponseCode.OK:
                    Log.i("IGPPay", "onPurchasesUpdated: BillingClient.BillingResponseCode.OK  ,clear m_CurPayItem");
                    purchaseInProgress = false;
                    if (list != null)
                    {
                        for (int ix = 0; ix < list.size(); ++ix)
                        {
                            // Purchases are matched on continue__2() against the pending sku; the
                            // first match is handled and the method returns, so later list entries
                            // are ignored.
                            if (list.get(ix).continue__2().equals(pendingItem.sku))
                            {
                                // An INAPP pending type routes to inappPurchases and
                                // verifyPayOrderNotifyV3; any other type is handled as a
                                // subscription.
                                if (BillingClient.SkuType.INAPP.equals(pendingItem.productType)) {
                                    // An existing entry under the same key is kept rather than
                                    // replaced.
                                    if (!inappPurchases.containsKey(list.get(ix).set())) {
                                        inappPurchases.put(list.get(ix).set(), list.get(ix));
                                    }

                                    // The server gets the purchase data, signature and developer
                                    // payload under these three keys; the table entry stays until
                                    // consumePurchase removes it by key.
                                    HashMap<String, String> pPayData = new HashMap<String, String>();
                                    pPayData.put("purchaseData", list.get(ix).else__4());
                                    pPayData.put("signatureData", list.get(ix).super__4());
                                    pPayData.put("developerPayload", list.get(ix).instance().instance());
                                    Platform.getInstance().verifyPayOrderNotifyV3(pPayData);
                                } else {
                                    if (!subsPurchases.containsKey(list.get(ix).set())) {
                                        subsPurchases.put(list.get(ix).set(), list.get(ix));
                                    }
                                    HashMap<String, String> pPayData = new HashMap<String, String>();
                                    pPayData.put("purchaseData", list.get(ix).else__4());
                                    pPayData.put("signatureData", list.get(ix).super__4());
                                    pPayData.put("developerPayload", list.get(ix).instance().instance());
                                    Platform.getInstance().verifySubOrderNotifyV3(pPayData);
                                }
                                // Clearing the pending item ends this order, so a new
                                // setPendingItem is needed before the next purchase can be
                                // matched.
                                pendingItem = null;
                                return;
                            }
                        }
                    }
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    Log.i("IGPPay", "onPurchasesUpdated: User canceled the purchase");
                    // Cancel and already-owned results leave purchaseInProgress and pendingItem
                    // unchanged.
                    Toast.makeText(UnityPlayer.currentActivity, "用戶取消", Toast.LENGTH_SHORT).show();
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    Log.i("IGPPay", "onPurchasesUpdated: The user already owns this item");
                    break;
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    Log.e("IGPPay", "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                    );
                    break;
            }
        }
    };

    /**
     * Called once per finished consume or acknowledge. The <= 0 test means a finish outside
     * queryPurchases, taking the count from 0 to -1, still runs finishedCallback.
     */
    private void onQueryFinished() {
        pendingQueryCount -= 1;
        if (pendingQueryCount <= 0) {
            if (finishedCallback != null) {
                finishedCallback.run();
            }
        }
    }

    /**
     * Connection listener passed to startConnection; its set() override only logs the disconnect.
     */
    private BillingClientStateListener billingSetupListener =  new BillingClientStateListener()
    {
        @Override
        public void set()
        {
            Log.d("IGPPay", "onBillingServiceDisconnected");
        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult)
        {
            int responseCode = billingResult.set();
            String debugMessage = billingResult.instance();
            Log.d("IGPPay", "onBillingSetupFinished: " + responseCode + " " + debugMessage);
            // A failed setup leaves connected false and readyCallback waiting, so executeWhenReady
            // keeps taking its not-connected branch.
            if (responseCode == BillingClient.BillingResponseCode.OK)
            {
                connected = true;
                if (readyCallback != null)
                {
                    readyCallback.run();
                }
            }
        }
    };

    /**
     * Builds a new client wired to purchasesUpdatedListener and starts connecting only when its
     * else__4() is false; setup results arrive in billingSetupListener.
     */
    private void startConnection()
    {
        // Create and start a connection
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        builder.setListener(purchasesUpdatedListener);
        builder.set();
        billingClient = builder.instance();
        if (!billingClient.else__4())
        {
            LogUtil.logWithTag("IGPPay", "BillingClient: Start connection...");
            billingClient.startConnection(billingSetupListener);
        }
    }

    /**
     * When not connected, stores a callback that calls this method again and asks GooglePlaySignIn
     * to sign in. Once setup succeeds, that callback reruns this method, which then clears the
     * callback and runs queryPurchases.
     */
    public void executeWhenReady()
    {
        if (!connected)
        {
            readyCallback = new ReadyCallback() {
                @Override
                public void run() {
                    executeWhenReady();
                }
            };
            GooglePlaySignIn.getInstance().signIn();
        }
        else
        {
            readyCallback = null;
            queryPurchases();
        }
    }

    // Starts an order: the product the next order reply is for
    public void setPendingItem(String sku, String productType)
    {
        // Replaces any earlier pending item, so a second call before the first order finishes
        // drops the first product and its order id.
        pendingItem = new PendingPurchase();
        pendingItem.sku = sku;
        pendingItem.productType = productType;
        purchaseInProgress = true;
    }

    /**
     * Must run before the other methods, which read the two tables and the billingClient created
     * here; calling it again empties the tables and builds a new client.
     */
    public void initialize(Activity activity)
    {
        inappPurchases = new Hashtable<String, Purchase>();
        subsPurchases = new Hashtable<String, Purchase>();
        this.activity = activity;
        startConnection();
    }

    /**
     * Asks Google Play for the details of the single pending sku; the answer arrives in
     * skuDetailsListener, which opens the purchase screen.
     */
    public void querySkuDetails()
    {
            // Without a pending item, nothing is queried and nothing else is reported.
            if (pendingItem == null) {
                return;
            }

            Log.d("IGPPay", "querySkuDetails : " + pendingItem.sku+ "   " +pendingItem.productType);

            List<String> skuList = new ArrayList<>();
            skuList.add(pendingItem.sku);  // Your product id
            SkuDetailsParams params = SkuDetailsParams.else__4()
                    .setType(pendingItem.productType)
                    .setSkusList(skuList)
                    .instance();
            Log.i("IGPPay", "querySkuDetailsAsync");
            billingClient.querySkuDetailsAsync(params, skuDetailsListener);
    }

    /**
     * Handles the server's order reply. An arg of 1 means the order was created, so its "OrderID"
     * is stored on the pending item and details are queried. Any other arg, a missing "OrderID" or
     * a null pendingItem hides the progress dialog, shows a failure toast and clears
     * purchaseInProgress.
     */
    public void handleOrderResponse(int arg, JSONObject orderRet) throws JSONException
    {
        if (arg == 1)
        {
            try
            {
                // When the client's else__4() is false, this path only shows the toast and
                // returns.
                if (!billingClient.else__4()) {
                    Toast.makeText(UnityPlayer.currentActivity, "購買失敗", Toast.LENGTH_SHORT).show();
                    return;
                }
                pendingItem.orderId = orderRet.getString("OrderID");
                Log.i("IGPPay", "orderId : " + orderRet.getString("OrderID"));
                querySkuDetails();
            }
            catch (Exception e)
            {
                ProgressDialogHelper.hideProgress();
                Toast.makeText(UnityPlayer.currentActivity, "購買失敗", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                purchaseInProgress = false;
            }
        }
        else
        {
            ProgressDialogHelper.hideProgress();
            Toast.makeText(UnityPlayer.currentActivity, "購買失敗", Toast.LENGTH_SHORT).show();
            purchaseInProgress = false;
        }
    }

    /**
     * Same steps as handleOrderResponse, including the "OrderID" read and the failure handling.
     */
    public void handleOrderResponseV2(int arg, JSONObject orderRet) throws JSONException
    {
        if (arg == 1)
        {
            try
            {
                if (!billingClient.else__4()) {
                    Toast.makeText(UnityPlayer.currentActivity, "購買失敗", Toast.LENGTH_SHORT).show();
                    return;
                }

                pendingItem.orderId = orderRet.getString("OrderID");
                Log.i("IGPPay", "orderId : " + orderRet.getString("OrderID"));

                querySkuDetails();
            }
            catch (Exception e)
            {
                ProgressDialogHelper.hideProgress();
                Toast.makeText(UnityPlayer.currentActivity, "購買失敗", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                purchaseInProgress = false;
            }
        }
        else
        {
            ProgressDialogHelper.hideProgress();
            Toast.makeText(UnityPlayer.currentActivity, "購買失敗", Toast.LENGTH_SHORT).show();
            purchaseInProgress = false;
        }
    }

    /**
     * When arg1 is true, takes the in-app purchase stored under key arg2 out of inappPurchases and
     * consumes it with its goto__4() value. A false arg1, or an unknown key whose null entry
     * throws below, only hides the progress dialog while a purchase is in progress.
     */
    public void consumePurchase(final boolean arg1, final String arg2) {
        if (arg1) {
            try
            {
                Purchase tmp = inappPurchases.remove(arg2);
                ConsumeParams consumeParams = ConsumeParams.set().set(tmp.goto__4()).instance();
                billingClient.consumeAsync(
                        consumeParams,
                        new ConsumeResponseListener()
                        {
                            @Override
                            public void onConsumeResponse(BillingResult billingResult, String purchaseToken)
                            {
                                // Only an OK consume reply counts toward pendingQueryCount; other
                                // replies are neither logged nor counted.
                                if (billingResult.set() == BillingClient.BillingResponseCode.OK)
                                {
                                    Log.d("IGPPay", "onConsumeResponse: " + billingResult.set() + " " + billingResult.instance());
                                    onQueryFinished();
                                }
                            }
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();

                if (purchaseInProgress) {
                    ProgressDialogHelper.hideProgress();
                    purchaseInProgress = false;
                }
            }
        }
        else
        {
            if (purchaseInProgress) {
                ProgressDialogHelper.hideProgress();
                purchaseInProgress = false;
            }
        }
    }

    /**
     * Subscription counterpart of consumePurchase: the purchase under key arg2 leaves
     * subsPurchases and is acknowledged only when its strictfp__3() is false. Otherwise it counts
     * as finished at once. The acknowledge reply counts down pendingQueryCount whatever its code.
     */
    public void acknowledgePurchase(final boolean arg1, final String arg2)
    {
        LogUtil.logWithTag("IGPPay", String.format("onSubsPurchaseNotify "));
        if (arg1) {
            try
            {
                Purchase tmp = subsPurchases.remove(arg2);
                if (!tmp.strictfp__3())
                {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.set()
                                    .set(tmp.goto__4())
                                    .instance();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener()
                    {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult)
                        {
                            Log.d("IGPPay", "onAcknowledgePurchaseResponse: " + billingResult.set() + " " + billingResult.instance());
                            onQueryFinished();
                        }
                    });
                } else {
                    onQueryFinished();
                }

            } catch (Exception e) {
                e.printStackTrace();

                if (purchaseInProgress) {
                    ProgressDialogHelper.hideProgress();
                    purchaseInProgress = false;
                }
            }
        }
        else
        {
            if (purchaseInProgress) {
                ProgressDialogHelper.hideProgress();
                purchaseInProgress = false;
            }
        }
    }

    // Reports the number of owned in-app purchases to Unity
    public void sendPurchaseArchiveStatus()
    {
        int purchaseCount = 0;
        // Queries owned in-app purchases synchronously; for example, three owned items send the
        // string "3" to the Unity object's PurchaseArchiveStatus method. Subscriptions are not
        // counted.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        purchaseCount = result.instance().size();
        UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PurchaseArchiveStatus", Integer.toString(purchaseCount));
    }

    // Sends owned purchases to the server for verification, or finishes those without a payload
    public void queryPurchases()
    {
            if (!billingClient.else__4())
            {
                Log.e("IGPPay", "queryPurchases: BillingClient is not ready");
            }

            // This dialog is hidden by later steps: the details listener, order failures, or
            // consume and acknowledge errors while purchaseInProgress is true.
            ProgressDialogHelper.showProgress("支付中，請耐心等待");
            Log.d("IGPPay", "queryPurchases: INAPP && SUBS");
            // Reset, then set to the total of owned in-app and subscription purchases. For
            // example, 2 in-app and 1 subscription give 3, and the third consume or acknowledge
            // reply takes it to 0 and runs finishedCallback.
            pendingQueryCount = 0;
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase.PurchasesResult result_subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (result != null) {
                pendingQueryCount += result.instance().size();
            }
            if (result_subs != null) {
                pendingQueryCount += result_subs.instance().size();
            }
            // With nothing owned there is nothing to count down, so finishedCallback runs now.
            if (pendingQueryCount == 0) {
                if (finishedCallback != null) {
                    finishedCallback.run();
                }
                return;
            }

            if (result != null)
        {
            try {
                List<Purchase> purchases = result.instance();
                if (purchases != null && purchases.size() > 0)
                {
                    for (int ix= 0; ix<purchases.size(); ++ix)
                    {
                        Purchase tmp = purchases.get(ix);
                        // Purchases are recorded first so that consumePurchase and
                        // acknowledgePurchase can find them by the same key.
                        if (!inappPurchases.containsKey(tmp.set()))
                        {
                            inappPurchases.put(tmp.set(), tmp);
                        }
                        // A purchase with a null or empty developer payload is consumed at once
                        // without server verification; the others go to the server and stay in the
                        // table.
                        if (tmp.instance().instance() == null || tmp.instance().instance().isEmpty()) {
                                consumePurchase(true, tmp.set());
                        } else {
                            HashMap<String, String> pPayData = new HashMap<String, String>();
                            pPayData.put("purchaseData", tmp.else__4());
                            pPayData.put("signatureData", tmp.super__4());
                            pPayData.put("developerPayload", tmp.instance().instance());
                            LogUtil.logFormatted("IGPPay", "queryPurchases INAPP :%s     %s ", tmp.continue__2(),tmp.instance().instance());

                            Platform.getInstance().verifyPayOrderNotifyV3(pPayData);
                        }

                    }
                }

            }catch (Exception e) {
                e.printStackTrace();

                if (purchaseInProgress) {
                    ProgressDialogHelper.hideProgress();
                    purchaseInProgress = false;
                }
            }

        }
            // The subscription list is still handled if the in-app loop above threw, because each
            // loop has its own catch.
            if (result_subs != null)
        {
            try {
                List<Purchase> purchases = result_subs.instance();
                if (purchases != null && purchases.size() > 0)
                {
                    for (int ix= 0; ix<purchases.size(); ++ix)
                    {
                        Purchase tmp = purchases.get(ix);
                        if (!subsPurchases.containsKey(tmp.set()))
                        {
                            subsPurchases.put(tmp.set(), tmp);
                        }
                        // Same split for subscriptions: no payload means acknowledge now,
                        // otherwise verifySubOrderNotifyV3.
                        if (tmp.instance().instance() == null || tmp.instance().instance().isEmpty()) {
                            acknowledgePurchase(true, tmp.set());
                        } else {

                            HashMap<String, String> pPayData = new HashMap<String, String>();
                            pPayData.put("purchaseData", tmp.else__4());
                            pPayData.put("signatureData", tmp.super__4());
                            pPayData.put("developerPayload", tmp.instance().instance());
                            Platform.getInstance().verifySubOrderNotifyV3(pPayData);
                        }

                    }
                }

            }catch (Exception e) {
                e.printStackTrace();

                if (purchaseInProgress) {
                    ProgressDialogHelper.hideProgress();
                    purchaseInProgress = false;
                }
            }
        }
    }


 /**
  * Receives the answer to querySkuDetails; on OK it opens the purchase screen for the detail whose
  * instance() equals the pending sku.
  */
 private SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener()
 {
     @Override
     public void onSkuDetailsResponse(BillingResult billingResult,
            List<SkuDetails> skuDetailsList)
    {
        if (billingResult == null) {
            Log.wtf("IGPPay", "onSkuDetailsResponse: null BillingResult");
            return;
        }

        int responseCode = billingResult.set();
        String debugMessage = billingResult.instance();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i("IGPPay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                 if (skuDetailsList != null) {
                     for (SkuDetails skuDetails : skuDetailsList) {
                         Log.i("IGPPay", "onSkuDetailsResponse:  skuDetails :" +  skuDetails.instance());
                         Log.i("IGPPay", "onSkuDetailsResponse:  m_CurPayItem.sku :" + pendingItem.sku);
                         Log.i("IGPPay", "onSkuDetailsResponse:  skuDetails.getSku() == m_CurPayItem.sku :" + (skuDetails.instance().equals(pendingItem.sku)));

                         // The matching detail is kept on pendingItem, and the flow carries it
                         // plus the server order id, so the later purchase update can be matched
                         // to this sku.
                         if (skuDetails.instance().equals(pendingItem.sku)) {
                             ProgressDialogHelper.hideProgress();
                             pendingItem.skuDetails = skuDetails;
                             BillingFlowParams.Builder params_builder =
                                     BillingFlowParams.super__4();
                             params_builder.setSkuDetails(skuDetails);
                             params_builder.set(pendingItem.orderId);
                             BillingFlowParams params = params_builder.instance();
                             billingClient.launchBillingFlow(activity, params);
                             return;
                         }
                     }
                     // Reached when the OK list has no entry for the pending sku: the dialog
                     // closes and a failure toast shows, while pendingItem stays set.
                     ProgressDialogHelper.hideProgress();
                     Toast.makeText(UnityPlayer.currentActivity, "購買失敗", Toast.LENGTH_SHORT).show();
                 }
                break;

            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i("IGPPay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;

            // These codes, like USER_CANCELED and ERROR, are only logged; the progress dialog and
            // purchaseInProgress are left as they are.
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e("IGPPay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;

            case BillingClient.BillingResponseCode.ERROR:
                Log.e("IGPPay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;

            default:
                Log.wtf("IGPPay", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }
 };
}
