/*
 * Connects the Huawei game services and in-app purchase SDK to Platform: it initializes the SDK,
 * signs in a Huawei ID, fetches the player id and passes login and purchase data on. Deferred
 * steps use one-shot callback fields: login starts initHuawei when not yet initialized and reruns
 * itself after init succeeds, and ensureLoggedIn stores an action that sends login data once the
 * player id arrives. A purchase runs requestPayOrder, then Platform supplies an order id to
 * onPayResult, startPurchase opens the payment UI, and onPurchaseResult hands paid data to
 * notifyPurchase. init(Activity) must be called first, since every SDK call uses the stored
 * activity.
 */
package cn.alnenia.platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.feature.service.AuthService;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.unity3d.player.UnityPlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import cn.alnenia.platform.util.LogUtil;
import cn.alnenia.platform.util.ProgressDialogHelper;

/**
 * Overrides onStart, onStop, showBuoy and hideBuoy from EmptyCallbacks.
 */
public class HuaweiPlatform extends EmptyCallbacks {

    /**
     * Created lazily by game().
     */
    private static HuaweiPlatform sInstance; // = null;

    private static String logTag = "HuaweiChannel >>> ";
    /**
     * Sent as huawei_appId by doLoginPlatform; cpId below is sent the same way as huawei_cpId.
     */
    private String appId = "YOUR_HUAWEI_APP_ID";
    private String cpId = "YOUR_HUAWEI_CP_ID";
    /**
     * 1000 * 60 * 15 = 900000 ms, used as both the first delay and the period of the heartbeat
     * timer.
     */
    private static int heartbeatInterval = 1000 * 60 * 15;
    /**
     * Set to true only in the init success listener; login and consumeLastPurchase check it.
     */
    private boolean initialized = false;
    /**
     * Starts as the empty literal and is replaced after a successful player fetch; ensureLoggedIn
     * treats the starting value as not logged in.
     */
    private String playerId = "";
    private Activity activity;
    /**
     * One-shot: set by login while the SDK is uninitialized, then run and cleared by the init
     * success listener.
     */
    private PlatformCallback loginCallback;

    /**
     * One-shot: set by ensureLoggedIn, then run and cleared once the player is fetched.
     */
    private PlatformCallback pendingAction;

    /**
     * Replaced on every successful player fetch, with the old timer cancelled first so only one
     * runs.
     */
    private Timer heartbeatTimer;

    public interface PlatformCallback {
        void onComplete();
    }

    /**
     * Builds the login map for Platform; level and auth sign are fixed at "1", and the time is in
     * seconds, e.g. 12345678 ms gives "12345".
     */
    private void doLoginPlatform() {
        String playerId = this.playerId;
        String playerLevel = "1";
        String gameAuthSign = "1";
        long ts = System.currentTimeMillis() / 1000;
        HashMap<String, String> dict = new HashMap<String, String>();
        dict.put("huawei_appId", appId);
        dict.put("huawei_cpId", cpId);
        dict.put("huawei_time", "" + ts);
        dict.put("huawei_playerId", playerId);
        dict.put("huawei_playerLevel", playerLevel);
        dict.put("huawei_gameAuthSign", gameAuthSign);

        Platform.getInstance().LoginHuawei(dict);
        Log.d(logTag, "DoLoiginPlatform huawei");
    }

    /**
     * Holds the product id from requestPayOrder until onPayResult supplies the order id.
     */
    class PendingOrder {
        public String productId;
        public String orderId;
    }

    /**
     * Replaced by each requestPayOrder, so a second request before the order id arrives overwrites
     * the first product.
     */
    private PendingOrder pendingOrder;

    /**
     * Raw JSON of the purchase last reported; consumeLastPurchase reads its token from here.
     */
    private String lastPurchaseData;


    public static HuaweiPlatform game() {
        if (sInstance == null) {
            sInstance = new HuaweiPlatform();
        }
        return sInstance;
    }


    /**
     * 通知平台付款情况
     */
    private void notifyPurchase(String purchaseData, String signature, InAppPurchaseData purchaseDataBean) {

        int purchaseState = purchaseDataBean.getPurchaseState();
        String purchaseToken = purchaseDataBean.getPurchaseToken();
        // The developer payload holds the order id that startPurchase set, and is sent back as
        // platformOrderID.
        String platformOrderId = purchaseDataBean.getDeveloperPayload();
        String productId = purchaseDataBean.getProductId();
        String tradeSeq = purchaseDataBean.getOrderID();//这个tradeSeq 是华为的订单
        String payOrderId = purchaseDataBean.getPayOrderId();
        String price = String.valueOf(purchaseDataBean.getPrice());

        HashMap<String, String> dict = new HashMap<String, String>();
        dict.put("purchaseToken", purchaseToken);
        dict.put("platformOrderID", platformOrderId);
        dict.put("huaweiOrderID", tradeSeq);
        dict.put("purchaseState", Integer.toString(purchaseState));

        try {
            Log.d(logTag, "notifyPlatform .0.. " + purchaseData);
            // The string is re-read as UTF-8 and then URL-decoded, so "a%20b" or "a+b" becomes "a
            // b"; on an encoding error the InAppPurchaseData entry is left out but the rest is
            // still sent.
            String utf82Unicode = URLDecoder.decode(new String(purchaseData.getBytes(), "UTF-8"), "UTF-8");
            Log.d(logTag, "notifyPlatform 1... " + utf82Unicode);
            dict.put("InAppPurchaseData", utf82Unicode);
        } catch (UnsupportedEncodingException e) {
            Log.e(logTag, e.toString());
        }

        dict.put("sign", signature);
        // Stored before notifying so a later consumeLastPurchase acts on this purchase.
        lastPurchaseData = purchaseData;
        Platform.getInstance().notifyHuaweiPay(dict);

    }


    /**
     * Before init, stores a callback that calls login again and starts init; the return keeps
     * sign-in from starting before the SDK is ready.
     */
    public void login() {
        if (!initialized) {
            loginCallback = new PlatformCallback() {
                @Override
                public void onComplete() {
                    login();
                }
            };

            initHuawei();
            return;
        }

        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        AuthService mAuthService = HuaweiIdAuthManager.getService(activity, authParams);
        // The sign-in result comes back as an activity result with request code 8000;
        // onSignInResult parses that Intent.
        activity.startActivityForResult(mAuthService.getSignInIntent(), 8000);

    }



    /**
     * Only result 1 continues; other values do nothing, with no feedback to the user.
     */
    public void onPayResult(int result, JSONObject jsobData) {

        if (result == 1) {
            try {
                // A missing "OrderID" key throws, or a null pendingOrder if no requestPayOrder
                // came first; the catch hides the progress dialog and shows the failure toast.
                pendingOrder.orderId = jsobData.getString("OrderID");
                Log.i(logTag, "orderId : " + jsobData.getString("OrderID"));
                startPurchase(pendingOrder.productId, pendingOrder.orderId);
            } catch (Exception e) {
                ProgressDialogHelper.hideProgress();
                Toast.makeText(UnityPlayer.currentActivity, "購買失敗", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }

    /**
     * 处理华为帐号登录结果
     */
    public void onSignInResult(Intent data) {

        // A null Intent returns at once, leaving any pendingAction in place for a later sign-in.
        if (data == null) {
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        LogUtil.logWithTag(logTag, "----华为登录回调信息：" + jsonSignInResult);
        //登录后的数据转存
        Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
        if (authHuaweiIdTask.isSuccessful()) {
            AuthHuaweiId huaweiAccount = authHuaweiIdTask.getResult();
            //获取玩家信息
            Games.getPlayersClient(activity, huaweiAccount)
                    .getCurrentPlayer()
                    .addOnSuccessListener(new OnSuccessListener<Player>() {
                        @Override
                        public void onSuccess(Player player) {

                            playerId = player.getPlayerId();
                            Log.d(logTag, "login success --playerId = " + player.getPlayerId());
                            // The action runs once and is cleared, so a later sign-in does not
                            // send the login data again.
                            if(pendingAction != null) {
                                pendingAction.onComplete();
                                pendingAction = null;
                            }

                            // Cancelling the old timer keeps repeated sign-ins from stacking
                            // heartbeats.
                            if (heartbeatTimer != null) {
                                heartbeatTimer.cancel();
                            }
                            heartbeatTimer = new Timer();
                            heartbeatTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // the timer thread has no looper of its own
                                    final Handler handler = new Handler(Looper.getMainLooper());
                                    // An empty Message is posted to the main looper every 15
                                    // minutes, the first after 15 minutes.
                                    Message message=new Message();
                                    handler.sendMessage(message);
                                }
                            }, heartbeatInterval, heartbeatInterval);

                            // After each login, earlier paid but unconsumed purchases are looked
                            // up and reported.
                            queryOwnedPurchases();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                String result = "rtnCode:" + apiException.getStatusCode();
                                Log.e(logTag, "onFailure--result = " + result);
                            }
                        }
                    });
        } else {
            Log.e(logTag,"sign in failed:" + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
        }
    }

    /**
     * 华为 SDK 初始化
     */
    public void initHuawei()   {

        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient client = JosApps.getJosAppsClient(activity);

        // The resource loader gets the activity as its context before client init.
        ResourceLoaderUtil.setmContext(activity);

        AppParams appParams = new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                Log.d("HuaweiChannel >>>", "init 2");
            }
        });

        // On success it marks the SDK ready and shows the buoy, then runs the stored login
        // callback or, if none, calls login directly, so init always ends with a sign-in attempt.
        client.init(appParams).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(logTag, "init success");
                initialized = true;
                showBuoy();
                if(loginCallback != null) {
                    loginCallback.onComplete();
                    loginCallback = null;
                } else {
                    login();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(logTag, "init failure");
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int result = apiException.getStatusCode();
                    Log.d(logTag, "init failure" + result);
                    // Status 7401 closes the activity, while 907135003 starts init again, and each
                    // failure with that code starts another attempt.
                    if (result == 7401) {
                        activity.finish();
                    }
                    if (result == 907135003) {
                        initHuawei();
                    }
                }
            }
        });
    }

    @Override
    public void onStart()
    {
        // Shows the floating buoy each time the host starts, as showBuoy does.
        @SuppressLint("WrongConstant") BuoyClient buoyClient = Games.getBuoyClient(activity);
        buoyClient.showFloatWindow();
    }

    public void consumeLastPurchase()  {
        // Does nothing before init.
        if (!initialized)  {
            return;
        }

        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        //传入 purchaseToken, purchaseToken 参数在支付成功后可以得到
        //包含在返回的 InAppPurchaseData 参数内部

        String token = "";
        // If lastPurchaseData cannot be parsed, the token stays empty and the consume request is
        // still sent.
        try {
            InAppPurchaseData dataBean = new InAppPurchaseData(lastPurchaseData);
            token = dataBean.getPurchaseToken();
        }  catch(JSONException je) {
            token = "";
        }

        req.setPurchaseToken(token);

        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        // The outcome is only logged; the purchase data is not cleared.
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {

                Log.e("---------------", "消耗订单成功，result=" + result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;

                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    Log.e("---------------", "消耗订单失败，status=" + status + ",returnCode=" + returnCode);
                } else {

                    Log.e("---------------", "消耗订单失败，其他错误");
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only the product id is stored here; the order id comes back later through onPayResult.
     */
    public void requestPayOrder(int platform, String packageId, int quantity, String productName) {

        pendingOrder = new PendingOrder();
        pendingOrder.productId = packageId;

        // Platform is asked for an order id, which arrives in onPayResult.
        Platform.getInstance().getHuaweiPayOrderId(platform, productName);
    }


    @Override
    public void hideBuoy() {
        @SuppressLint("WrongConstant") BuoyClient buoyClient = Games.getBuoyClient(activity);
        buoyClient.hideFloatWindow();
    }

    public void ensureLoggedIn() {
        showBuoy();
        // The test is a reference comparison with the starting literal; when it holds, sign-in
        // runs first and the login data is sent after the player is fetched.
        if (playerId == "") {
            pendingAction = new PlatformCallback(){
                @Override
                public void onComplete() {
                    doLoginPlatform();
                }
            };
            login();
        }
        else
        {
            doLoginPlatform();
        }
    }

    /**
     * 查询是否有未完成的订单
     */
    public void queryOwnedPurchases() {

        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // Only consumable in-app products are queried.
        ownedPurchasesReq.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Obtain the order information.
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // The purchase data and signature lists are read with the same index, so entry
                    // i of each belongs together.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        try {
                            String purchaseData = result.getInAppPurchaseDataList().get(i);
                            String signature = result.getInAppSignature().get(i);

                            InAppPurchaseData dataBean = new InAppPurchaseData(purchaseData);

                            notifyPurchase(purchaseData, signature, dataBean);

                        } catch (JSONException e) {

                            // A malformed entry is skipped and the loop goes on with the rest.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });

    }


    @Override
    public void showBuoy() {
        @SuppressLint("WrongConstant") BuoyClient buoyClient = Games.getBuoyClient(activity);
        buoyClient.showFloatWindow();
    }

    /**
     * Must run before any other method, since they all use the activity stored here.
     */
    public void init(Activity activity) {

        Log.d("HuaweiChannel >>>", "init");


        this.activity = activity;
        BuoyClient client = Games.getBuoyClient(activity);

        client.showFloatWindow();

    }

    public void checkUpdate() {
        // Update checks use the stored activity and report through HuaweiUpdateCallback.
        AppUpdateClient appsClient = JosApps.getAppUpdateClient(activity);
        //此处 activity 为应用在前台运行的 Activity
        appsClient.checkAppUpdate(activity,new HuaweiUpdateCallback(activity));
    }


    //华为的finish
    public void onPurchaseResult(Intent data  )   {

        // A null Intent is logged and ignored.
        if (data == null) {
            Log.e("----onActivityResult---", "data is null");
            return;
        }

        // parse PurchaseResultInfo from Intent
        PurchaseResultInfo result = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
        Log.e("--------", "错误码：" + result.getReturnCode());

        // Failed and product-owned codes both lead to queryOwnedPurchases, so an owned but
        // unconsumed item is reported rather than paid again; on success the data is parsed and
        // reported, and other codes are ignored.
        switch (result.getReturnCode()) {
            case OrderStatusCode.ORDER_STATE_FAILED:
            case OrderStatusCode.ORDER_PRODUCT_OWNED:
                // 检查并更新订单 华为返回这个码代表有一存在未发货的订单，不需要进行支付，直接进行询询东将订单发货
                // need to check if there are undelivered products
                queryOwnedPurchases();
                break;
            case OrderStatusCode.ORDER_STATE_SUCCESS:
                // pay success
                try {
                    String purchaseData = result.getInAppPurchaseData();
                    String signature = result.getInAppDataSignature();
                    InAppPurchaseData dataBean = new InAppPurchaseData(purchaseData);

                    // A JSON error here is swallowed, so that purchase is not reported until a
                    // later queryOwnedPurchases finds it.
                    notifyPurchase(purchaseData, signature, dataBean);
                } catch (JSONException e) {
                }
                break;
            default:
                //其他返回码
        }
    }

    //华为的开始
    public void startPurchase(String packageId, String orderId)   {
        Log.e("-------------", "开始调起华为支付界面");
        Log.e("-------------", "packageID=" + packageId + ",orderID=" + orderId);


        // The order id goes in as the developer payload, which notifyPurchase reads back as
        // platformOrderID.
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(packageId);
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        //订单唯一标微
        req.setDeveloperPayload(orderId);



        //发起购买商品请求
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // The payment UI opens only if the status has a resolution; its result comes back
                // with request code 8001, and a SendIntentException is swallowed.
                if (status.hasResolution()) {
                    try {
                        //开启华为IAP提供的支付界面
                        status.startResolutionForResult(activity, 8001);
                    } catch (IntentSender.SendIntentException exp) {
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    final int returnCode = apiException.getStatusCode();
                    Log.i("-----华为 调起支付失败","returnCode = " + returnCode);
                    // Same fallback as onPurchaseResult: a failed or already-owned product
                    // triggers a lookup of undelivered purchases.
                    if (returnCode == OrderStatusCode.ORDER_STATE_FAILED || returnCode == OrderStatusCode.ORDER_PRODUCT_OWNED) {
                        //查询订单
                        Log.i("-----华为 调起支付失败","有订单没有发货");
                        queryOwnedPurchases();
                    }

                }
            }
        });


    }

}
