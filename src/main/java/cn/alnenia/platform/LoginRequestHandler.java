/*
 * Sends account, login, payment and configuration requests through PlatformApi, tagging each with
 * an integer context id and passing itself as the callback. Each reply becomes a Message that
 * handleMessage delivers, on the main thread, to a listener held by Platform. Login-type requests
 * made before AppConfig is synced are parked in pendingAction and pendingParams while a config
 * fetch with context 1 runs; the success reply for context 1 replays the parked request once and
 * clears it. Network errors and timeouts become a toast plus a listener call chosen by the
 * request's sign type, except context 5, which reports only to the one-shot pendingListener.
 */
package cn.alnenia.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.alnenia.platform.http.HttpCallback;
import cn.alnenia.platform.http.HttpRequest;
import cn.alnenia.platform.util.DeviceUtil;
import cn.alnenia.platform.util.EvpUtil;
import cn.alnenia.platform.util.LogUtil;

import com.game.zghmj.huawei.R;
import com.game.zghmj.instance.LoginProcessListener;

import java.util.HashMap;

/**
 * Sends each request to PlatformApi with a numeric context id and a callback to this object.
 * onSuccess maps that id to a Message so that all listener calls and toasts run on the main
 * thread.
 */
public class LoginRequestHandler implements HttpCallback, Handler.Callback {

    /**
     * obj carries the text to show; showToast posts it so the Toast is built on the main looper.
     */
    private static final int MESSAGE_SHOW_TOAST = 0;
    //the message for login response. arg1: 1-- success, 2--failed
    private static final int MESSAGE_CALL_LOGIN_PROCESS_LISTENER = 2;
    /**
     * Delivered only to pendingListener, which is then cleared, so each loginWithSavedUser call
     * gets at most one result.
     */
    private static final int MESSAGE_CALL_PENDING_LOGIN_LISTENER = 3;
    /**
     * arg2 echoes the calling type, e.g. context 12 sent by dispatchLoginAction type 3 arrives as
     * arg2 3.
     */
    private static final int MESSAGE_CALL_COMMAND_LISTENER = 4;
    // arg1: 1-- success, 2--failed. arg2:the ID for the call back event. obj: the json string result.
    private static final int MESSAGE_CALL_DATA_CONFIGURE_LISTENER = 5;
    /**
     * arg1 is the failed request's sign type (1 login, 2 data configure, 3 command listener); arg2
     * is 3 for a timeout and 4 for any other error.
     */
    private static final int MESSAGE_CALL_NETWORK_ON_ERROR_LISTENER = 1;
    /**
     * Bound to the main looper with this object as callback, so handleMessage runs there whichever
     * thread posts the message.
     */
    private final Handler handler;
    private final Platform platform;
    /**
     * Stays true until dispatchLogin gets past the config queue. It is passed to
     * setLoginUserInfoData for the login contexts handled together in onSuccess.
     */
    private boolean isFirstLogin;
    /**
     * Set by loginWithSavedUser and cleared after its single result in handleMessage; a second
     * call before the reply replaces it.
     */
    private LoginProcessListener pendingListener;
    /**
     * Keys depend on the parked action, e.g. account and password for 1 and 4, sdkType and params
     * for 3, phone for 5 and 6, email for 7.
     */
    private HashMap<String, Object> pendingParams;
    /**
     * Parked action code read by runPendingAction; 0 means nothing to replay.
     */
    private int pendingAction;

    LoginRequestHandler( Platform platform) {
        this.platform = platform;
        this.isFirstLogin = true;
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Each type sends one context whose reply reaches the command listener with arg2 equal to this
     * type, e.g. type 2 sends context 11 and returns as arg2 2. Types 1, 2, 7, 8 and 13 do
     * nothing, not even a callback, when checkLoginStatus is false; unknown types are ignored.
     */
    void dispatchLoginAction(int type, HashMap<String, String> params) {
        switch (type) {
            case 1:
                if (!platform.checkLoginStatus()) {
                    return;
                }
                PlatformApi.checkPhoneBound(params.get("phone"), platform.sessionId, 10,this);
                break;
            case 2:
                if (!platform.checkLoginStatus()) {
                    return;
                }
                PlatformApi.bindPhone(params.get("code"), params.get("password"),
                        platform.sessionId, 11,this);
                break;
            case 3: {
                String phoneNum = params.get("phone");
                HashMap<String, Object> param = new HashMap(1);
                param.put("phone", phoneNum);
                // Types 3, 5 and 6 are parked as actions 6, 7 and 5, and runPendingAction replays
                // them with the same contexts 12, 14 and 7 used here.
                if (queueLoginAction(6, param)) {
                    return;
                }
                PlatformApi.checkPhoneNumber(phoneNum, 12,this);
            }
            break;
            case 4:
                PlatformApi.loginByPhone(params.get("phone"), params.get("code"),
                        params.get("password"), 13,this);
                break;
            case 5: {
                String email = params.get("email");
                HashMap<String, Object> param = new HashMap(1);
                param.put("email", email);
                if (queueLoginAction(7, param)) return;
                PlatformApi.sendEmailCode(email, 14,this);
            }
            break;
            case 6: {
                String phone = params.get("phone");
                HashMap<String, Object> param = new HashMap(1);
                param.put("phone", phone);
                if (queueLoginAction(5, param)) return;
                PlatformApi.sendPhoneCode(phone, 7,this);
            }
            break;
            case 7:
                if (!platform.checkLoginStatus()) {
                    return;
                }
                // The stored password goes through EvpUtil.encrypt in mode 1 as the old password,
                // while the new one is sent as given; on success the reply's newpwd param replaces
                // the stored password.
                PlatformApi.changePassword(EvpUtil.encrypt(1,
                                platform.userInfo.getPassword()), params.get("password"),
                        platform.sessionId, 9,this);
                break;
            case 8:
                if (!platform.checkLoginStatus()) {
                    return;
                }
                PlatformApi.verifySmsCode(params.get("code"), platform.sessionId, 24,this);
                break;
            case 13:
                if (!platform.checkLoginStatus()) {
                    return;
                }
                PlatformApi.bindEmail(params.get("code"), platform.sessionId, 29,this);
                break;
            case 14:
                // Unlike bindEmail, resend does not check login status, though it still sends the
                // current sessionId.
                PlatformApi.resendEmail(params.get("code"), platform.sessionId, 30,this);
                break;
            default:
                break;
        }
    }

    // Returns true when the action was queued until the configuration has been synced.
    boolean queueLoginAction(int action, HashMap<String, Object> params) {
        // While unsynced, each call starts another fetchConfig and overwrites any earlier parked
        // action, so only the latest one is replayed.
        if (AppConfig.getInstance().isSynced()) {
            return false;
        }
        PlatformApi.fetchConfig(1,this);
        pendingParams = params;
        this.pendingAction = action;
        return true;
    }

    void dispatchLogin(int type, HashMap<String, String> params, boolean forceLogin) {
        // Null or empty params throw before anything is queued, so a parked SDK login always
        // carries a non-empty params map.
        if (params == null || params.isEmpty()) {
            throw new RuntimeException("params is null");
        }
        // runPendingAction passes forceLogin true, so a replay is sent immediately instead of
        // being parked again.
        if (!forceLogin) {
            HashMap<String, Object> result = new HashMap(2);
            result.put("sdkType", type);
            result.put("params", params);
            if (queueLoginAction(3, result)) return;
        }
        // Cleared only once a request is actually sent, so login replies that arrive before any
        // SDK login is sent still pass true to setLoginUserInfoData.
        this.isFirstLogin = false;
        // Every SDK type uses context 4, whose reply reaches the login listener with arg2 2; types
        // not listed, such as 1 or 3, throw.
        switch (type) {
            case 2:
                PlatformApi.verifyKey(params.get("uid"), "", 4,this);
                break;
            case 4:
                PlatformApi.loginTelecom(params.get("uid"), 4,this);
                break;
            case 5:
                PlatformApi.loginWithUid(params.get("uid"), params.get("session"), 4,this);
                break;
            case 6:
                PlatformApi.loginWithSid(params.get("sid"), 4,this);
                break;
            case 7:
                PlatformApi.loginByToken(params.get("token"), 4,this);
                break;
            case 8:
                PlatformApi.loginWithToken(params.get("token"), params.get("tokenSecret"), 4,this);
                break;
            case 9:
                PlatformApi.loginWithSession(params.get("token"), 4,this);
                break;
            case 10:
                PlatformApi.loginByUidSession(params.get("uid"), params.get("session"), 4,this);
                break;
            case 12:
                PlatformApi.loginUc(params.get("sid"), 4,this);
                break;
            case 14:
                PlatformApi.checkToken(params.get("uid"), params.get("token"), 4,this);
                break;
            case 15:
                PlatformApi.checkLoginToken(params.get("token"), 4,this);
                break;
            case 16:
                PlatformApi.refreshToken(params.get("token"), 4,this);
                break;
            case 17:
                PlatformApi.verifyUser(params.get("token"), params.get("uid"), 4,this);
                break;
            case 18:
                PlatformApi.redeemCode(params.get("code"), 4,this);
                break;
            case 19:
                PlatformApi.logoutWithToken(params.get("token"), 4,this);
                break;
            case 20:
                PlatformApi.loginWithUid(params.get("token"), params.get("uid"), 4,this);
                break;
            case 100:
                PlatformApi.loginByOpenId(params.get("token"), params.get("openid"), 4,this);
                break;
            case 101:
                PlatformApi.loginSdk1(params.get("productid"), params.get("channelid"), params.get("token"), params.get("uid"), 4,this);
                break;
            default:
                throw new RuntimeException(String.format("login do not suppert the sdkType:%d", type));
        }
    }

    /**
     * Overwrites the parked action with 0 and no params only while config is unsynced, which also
     * starts a config fetch; once synced it returns without touching pending state.
     */
    void clearPendingAction() {
        queueLoginAction(0, null);
    }

    /**
     * The reply's arg2 on the data configure listener equals the type here, e.g. type 6 sends
     * context 18 and returns as arg2 6; unknown types are ignored.
     */
    void dispatchAccountAction(int type, HashMap<String, String> params) {
        switch (type) {
            case 1:
                // Device accounts are fetched only when Platform holds none; the context 1 reply
                // calls this with type 1 after each config sync.
                if (platform.getAccountCount() == 0) {
                    PlatformApi.fetchDeviceAccounts(16,this);
                }
                break;
            case 2:
                PlatformApi.fetchUpdateNotice(21,this);
                break;
            case 4:
                PlatformApi.fetchOnlineConfig(19,this);
                break;
            case 5:
                PlatformApi.fetchAppList(20,this);
                break;
            case 6:
                PlatformApi.fetchNotices("0", 18,this);
                break;
            case 8:
                // Type 8 with null or empty params sends nothing, so no callback follows.
                if (params == null || params.isEmpty()) {
                    return;
                }
                PlatformApi.postJsonData(params, 22,this);
                break;
            default:
                break;
        }

    }

    /**
     * The context 81 reply reaches the data configure listener with arg2 80.
     */
    void requestHuaweiOrder(String packageId, String extra) {
        PlatformApi.submitHuaweiPay(packageId, platform.sessionId, extra, 81,this);
    }

    /**
     * Context 17 is shared with dispatchPayOrder, so replies from both arrive as arg2 7.
     */
    void requestGoogleOrder(String packageId, String extra) {
        PlatformApi.submitGooglePurchase(packageId, platform.sessionId, extra, 17,this);
    }

    /**
     * Always returns true; the context 33 reply arrives as data configure arg2 11, and on failure
     * arg1 stays 0 with a null obj.
     */
    boolean requestAvatarFileUrl() {
        PlatformApi.getAvatarFileUrl(platform.sessionId, 33,this);
        return true;
    }

    /**
     * Returns false when parked and true when sent; the guest password is read at send time, which
     * for a parked action is during replay.
     */
    boolean loginAsGuest() {
        if (queueLoginAction(2, null)) {
            return false;
        }
        PlatformApi.loginGuest(platform.getSavedGuestPassword(), 3,this);
        return true;
    }

    /**
     * Queued as pending action 8 with its params, which is replayed as loginHuawei with context 80.
     */
    boolean loginHuawei(HashMap<String, String> params) {
        HashMap<String, Object> result = new HashMap(1);
        result.put("params", params);
        if (queueLoginAction(8, result)) {
            return false;
        }

        // The context 80 success fills user info through the shared login branch and reports arg2
        // 1.
        PlatformApi.loginHuawei(platform.getSavedGuestPassword(), params, 80,this);
        return true;
    }

    /**
     * The context 26 reply reaches the command listener as arg2 10.
     */
    void changeUserName(String userName) {
        PlatformApi.changeUsername(userName, platform.sessionId, 26,this);
    }

    @Override
    public void onSuccess(HttpRequest dataHandler) {

        if (dataHandler == null) {
            return;
        }
        // Context ids are set by the sending methods in this class; an id matched neither by the
        // switch nor by the checks after it produces no message.
        int contextID = dataHandler.getContextId();
        LogUtil.logWithTag("BackgroundTask",
                "contextId : " + contextID + "\n" +
                        "dataHandler.getResponseString()" + dataHandler.getRawResponse());
        switch (contextID) {
            case 1:
                // Server time is synced first, then device accounts may be fetched, then the
                // parked action is replayed and cleared.
                AppConfig.getInstance().syncServerTime(dataHandler);
                dispatchAccountAction(1, null);
                runPendingAction();
                return;

            // Context 22 comes from account action 8 (postJsonData), hence arg2 8.
            case 22: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.obj = dataHandler.getData();
                    message.arg1 = 1;
                } else {
                    message.obj = dataHandler.getErrorMessageOr("獲取升級配置失敗");
                    message.arg1 = 2;
                }
                message.arg2 = 8;
                message.sendToTarget();
            }
            break;

            case 19:
                // A failed context 19 posts no message, so the listener hears nothing.
                if (dataHandler.isSuccess()) {
                    platform.updateOnlineConfig(dataHandler);

                    Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                    message.arg1 = 1;
                    message.arg2 = 4;
                    message.sendToTarget();
                }
                break;

            // These contexts answer account commands, and arg2 restores the calling type, e.g. 7
            // to 6, 24 to 8, and 26, 27, 28 to 10, 11, 12.
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 24:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30: {
                Message message = handler.obtainMessage(MESSAGE_CALL_COMMAND_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                } else {
                    message.obj = dataHandler.getErrorMessageOr("請求失敗");
                    message.arg1 = 2;
                }
                if (contextID == 7) {
                    message.arg2 = 6;
                } else if (contextID == 24) {
                    message.arg2 = 8;
                } else {
                    switch (contextID) {
                        case 10:
                            message.arg2 = 1;
                            break;
                        case 11:
                            message.arg2 = 2;
                            // On a successful binding, the password returned in the reply replaces
                            // the stored one.
                            if (dataHandler.isSuccess()) {
                                String s1 = dataHandler.getParam("password");
                                platform.updateLoginedUserPassword(s1);
                            }
                            break;
                        case 12:
                            message.arg2 = 3;
                            break;
                        case 13:
                            message.arg2 = 4;
                            break;
                        case 14:
                            message.arg2 = 5;
                            break;
                        default:
                            switch (contextID) {
                                case 26:
                                    message.arg2 = 10;
                                    break;
                                case 27:
                                    message.arg2 = 11;
                                    break;
                                case 28:
                                    message.arg2 = 12;
                                    break;
                                case 29:
                                    message.arg2 = 13;
                                    break;
                                case 30:
                                    message.arg2 = 14;
                                    break;
                            }
                    }
                }
                message.sendToTarget();
            }
            break;

            case 25: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    message.obj = dataHandler.getData();
                } else {
                    message.obj = dataHandler.getErrorMessageOr("訂單數據驗證失敗");
                    message.arg1 = 2;
                }
                message.arg2 = 9;
                message.sendToTarget();
            }
            break;


            case 34:
                // The upload result goes only to the OSS agent; no listener message is posted.
                Platform.getInstance().GetOssAgent().notifyUploadResult(dataHandler.isSuccess());
                break;
            case 16: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    // The account list is stored before the message is posted; on failure obj
                    // carries the error sign instead of a message text.
                    platform.setAccountListData(dataHandler.getDataArray());
                } else {
                    message.arg1 = 2;
                    message.obj = dataHandler.getErrorSign();
                }
                message.arg2 = 1;
                message.sendToTarget();
                return;
            }
            case 33: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    message.obj = dataHandler.getData();
                }
                // With no failure branch, a failed context 33 posts arg1 0 and a null obj with
                // arg2 11.
                message.arg2 = 11;
                message.sendToTarget();
                return;
            }
            //for modifyPassword or resetPassword in Platform
            case 9: {
                Message message = handler.obtainMessage(MESSAGE_CALL_COMMAND_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    // The server-echoed newpwd param is passed to updateLoginedUserPassword only
                    // on success.
                    String newPassword = dataHandler.getParam("newpwd");
                    platform.updateLoginedUserPassword(newPassword);
                } else {
                    message.arg1 = 2;
                    message.obj = dataHandler.getErrorMessageOr("密碼修改失敗");
                }
                message.arg2 = 7;
                message.sendToTarget();
                return;
            }
            case 15: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    message.obj = dataHandler.getData();
                } else {
                    message.obj = dataHandler.getErrorMessageOr("獲取服務器列表失敗");
                    message.arg1 = 2;
                }
                message.arg2 = 3;
                message.sendToTarget();
                return;
            }
            case 20: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    message.obj = dataHandler.getData();
                } else {
                    message.obj = dataHandler.getErrorMessageOr("獲取應用列表失敗");
                    message.arg1 = 2;
                }
                message.arg2 = 5;
                message.sendToTarget();
                return;
            }
            case 21: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    message.obj = dataHandler.getData();
                } else {
                    message.obj = dataHandler.getErrorMessageOr("獲取升級配置失敗");
                    message.arg1 = 2;
                }
                message.arg2 = 2;
                message.sendToTarget();
                return;
            }
            // Contexts 2, 3, 6, 8 and 80 report arg2 1, and SDK login context 4 reports arg2 2; a
            // failure's obj is the message and the error sign joined by @PKPK@.
            case 2:
            case 3:
            case 4:
            case 6:
            case 8:
            case 23:
            case 80: {
                Message message = handler.obtainMessage(MESSAGE_CALL_LOGIN_PROCESS_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    // isFirstLogin is read at reply time, so a guest or account login answered
                    // before any SDK login is sent passes true.
                    platform.setLoginUserInfoData(dataHandler, this.isFirstLogin);
                } else {
                    message.arg1 = 2;
                    String errorMsg = dataHandler.getErrorMessageOr("登錄失敗");
                    errorMsg += ("@PKPK@" + dataHandler.getErrorSign());
                    message.obj = errorMsg;
                }
                if (contextID != 4) {
                    message.arg2 = 1;
                } else {
                    message.arg2 = 2;
                }
                message.sendToTarget();
                return;
            }
            // The saved-user relogin always passes false as the first-login flag, and only
            // pendingListener is told.
            case 5: {
                Message message = handler.obtainMessage(MESSAGE_CALL_PENDING_LOGIN_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    this.platform.setLoginUserInfoData(dataHandler, false);
                } else {
                    message.arg1 = 2;
                    String errorMsg = dataHandler.getErrorMessageOr("登錄失敗");
                    errorMsg += ("@PKPK@" + dataHandler.getErrorSign());
                    message.obj = errorMsg;
                }
                message.arg2 = 1;
                message.sendToTarget();
                return;
            }

            case 17: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    message.obj = dataHandler.getData();
                } else {
                    message.obj = dataHandler.getErrorMessageOr("獲取訂單失敗");
                    message.arg1 = 2;
                }
                message.arg2 = 7;
                message.sendToTarget();
                return;
            }
            case 18: {
                Message message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
                if (dataHandler.isSuccess()) {
                    message.arg1 = 1;
                    message.obj = dataHandler.getData();
                } else {
                    message.obj = dataHandler.getErrorMessageOr("獲取公告失敗");
                    message.arg1 = 2;
                }
                message.arg2 = 6;
                message.sendToTarget();
                return;
            }
        }

        Message message;
        // Contexts 41 and 40 (subscription notify and order) post arg1 0 with a null obj on
        // failure, using arg2 14 and 13.
        if (contextID == 41) {
            message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
            if (dataHandler.isSuccess()) {
                message.arg1 = 1;
                message.obj = dataHandler.getData();
            }
            message.arg2 = 14;
            message.sendToTarget();
            return;

        }
        if (contextID == 40) {
            message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
            if (dataHandler.isSuccess()) {
                message.arg1 = 1;
                message.obj = dataHandler.getData();
            }
            message.arg2 = 13;
            message.sendToTarget();
            return;

        }
        // The Huawei order reply maps to arg2 80, not to its context 81.
        if (contextID == 81) {
            message = handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
            if (dataHandler.isSuccess()) {
                message.arg1 = 1;
                message.obj = dataHandler.getData();
            } else {
                message.obj = dataHandler.getErrorMessageOr("獲取訂單失敗");
                message.arg1 = 2;
            }
            message.arg2 = 80;
            message.sendToTarget();
            return;
        }
        // The verification result is only logged, and the last purchase is consumed whether or not
        // it succeeded; no listener hears of it.
        if (contextID == 82) {
            handler.obtainMessage(MESSAGE_CALL_DATA_CONFIGURE_LISTENER);
            Log.d("HuaweiChannel:", "验单结果..." + dataHandler.isSuccess());
            HuaweiPlatform.game().consumeLastPurchase();
            return;
        }
    }

    /**
     * Sends the Google receipt with context 25, reported as data configure arg2 9; verifyPayNotify
     * uses the same context.
     */
    void verifyPurchase(HashMap<String, String> param) {
        String receipt = param.get("purchaseData");
        String signature = param.get("signatureData");
        String payload = param.get("developerPayload");
        String sessionId = platform.sessionId;
        PlatformApi.notifyGooglePurchase(receipt, signature, payload, sessionId, 25,this);
    }

    /**
     * The context 41 reply arrives as data configure arg2 14, with arg1 0 on failure.
     */
    void finishPurchase(HashMap<String, String> params) {
        String receipt = params.get("purchaseData");
        String signature = params.get("signatureData");
        String payload = params.get("developerPayload");
        String sessionId = platform.sessionId;
        PlatformApi.notifySubscription(receipt, signature, payload, sessionId, 41,this);
    }

    /**
     * Returns false when parked as action 1, whose replay uses the same context 2.
     */
    boolean loginWithAccount(String username, String password) {
        HashMap<String, Object> result = new HashMap(2);
        result.put("account", username);
        result.put("password", password);
        if (queueLoginAction(1, result)) {
            return false;
        }
        PlatformApi.loginByAccount(username, password, 2,this);
        return true;
    }

    /**
     * Always returns true; the context 34 reply reaches only the OSS agent.
     */
    boolean notifyAvatarUpload() {
        PlatformApi.notifyAvatarUpload(platform.sessionId, 34,this);
        return true;
    }

    /**
     * The context 40 reply arrives as data configure arg2 13.
     */
    void requestSubscriptionOrder(String packageId) {
        PlatformApi.submitSubscription(packageId, platform.sessionId, 40,this);
    }

    /**
     * Nothing is shown when AppConfig has no context; the string is resolved on the calling thread
     * and the toast is posted to the main thread.
     */
    void showToastResource(int resHintId) {
        Context context = AppConfig.getInstance().context;
        if (context == null) {
            return;
        }
        showToast(context.getString(resHintId));
    }

    /**
     * Not parked behind config sync; success, failure, network errors and timeouts all reach only
     * the listener stored here.
     */
    void loginWithSavedUser(LoginProcessListener loginProcessListener) {
        pendingListener = loginProcessListener;
        UserProfile user = platform.userInfo;
        PlatformApi.loginByAccount(user.getUserName(), user.getPassword(), 5,this);
    }

    /**
     * Queued as pending action 4, which is replayed as loginOrRegister with context 6.
     */
    boolean loginWithPassword(String userName, String password) {
        HashMap<String, Object> result = new HashMap(2);
        result.put("account", userName);
        result.put("password", password);
        if (queueLoginAction(4, result)) {
            return false;
        }
        PlatformApi.loginOrRegister(userName, password, 6,this);
        return true;
    }

    /**
     * Shares context 33 with requestAvatarFileUrl, so the listener gets both replies as arg2 11.
     */
    boolean requestUserAvatarUrl(String userId) {
        PlatformApi.getUserAvatarUrl(userId, 33,this);
        return true;
    }

    /**
     * Null or empty text is skipped in handleMessage.
     */
    void showToast(String msg) {
        handler.obtainMessage(MESSAGE_SHOW_TOAST, msg).sendToTarget();
    }

    /**
     * Context 8 goes through the shared login branch, so a successful registration also sets the
     * logged-in user info.
     */
    void registerWithPhone(String phone, String password, String phoneCheckCode) {
        PlatformApi.registerWithCode(phone, phoneCheckCode, password, 8,this);
    }

    /**
     * The context 28 reply arrives on the command listener as arg2 12.
     */
    void changeUserPassword(String userName, String oldPassword, String newPassword) {
        LogUtil.logMessage("resetWithPassword");
        PlatformApi.changeUserPassword(userName, oldPassword, newPassword, 28,this);
    }

    /**
     * Context 82 is handled at the end of onSuccess, which consumes the last Huawei purchase.
     */
    void verifyOrderList(HashMap<String, String> orderList) {
        PlatformApi.notifyHuaweiOrder(orderList, platform.sessionId, 82,this);
    }

    /**
     * Only pay method 102 is handled, and others throw; the context 25 reply arrives as data
     * configure arg2 9.
     */
    void verifyPayNotify(int payMethod, HashMap<String, String> payParam) {
        String sid = platform.sessionId;
        String purchaseData;
        String signatureData;
        switch (payMethod) {
            case 102:
                purchaseData = payParam.get("purchaseData");
                signatureData = payParam.get("signatureData");
                PlatformApi.verifyPurchase(purchaseData, signatureData, sid, 25,this);
                break;
            default:
                throw new RuntimeException(String.format("verifyPayOrderNotify do not suppert the sdkType:%d", payMethod));
        }
    }

    /**
     * Every method uses context 17, so all replies reach the data configure listener as arg2 7.
     * Most cases read fee and packageid; 1 reads productid and ordercount, 2 and 3 read a consume
     * code, 24 reads only packageid, and unlisted methods throw.
     */
    void dispatchPayOrder(int payMethod, HashMap<String, String> payParam) {
        String sid = platform.sessionId;
        String fee;
        String productId;
        String productCount;
        String channelId;
        switch (payMethod) {
            case 1:
                productId = payParam.get("productid");
                productCount = payParam.get("ordercount");
                PlatformApi.createOrder(productId, productCount, sid, 17,this);
                break;
            case 2:
                PlatformApi.consumeCode(payParam.get("consumecode"), sid, 17,this);
                break;
            case 3: {
                String consumeCode = payParam.get("consumecode");
                PlatformApi.consumeDevice(DeviceUtil.getDeviceId(),
                        DeviceUtil.getDeviceInfo(AppConfig.getInstance().context), consumeCode, sid, 17,this);
                break;
            }
            case 4:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByChild(fee, productId, sid, payParam.get("ischild"), 17,this);
                break;
            case 5:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByPhoneBill(fee, productId, sid, 17,this);
                break;
            case 6:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByBalance(fee, productId, sid, 17,this);
                break;
            case 7:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByGiftCard(fee, productId, sid, 17,this);
                break;
            case 8:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByWeChat(fee, productId, sid, 17,this);
                break;
            case 9:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByQQ(fee, productId, sid, 17,this);
                break;
            case 10:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payOrderWithCoin(fee, productId, sid, 17,this);
                break;
            case 12:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByWallet(fee, productId, sid, 17,this);
                break;
            case 14:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.submitMopoPay(fee, productId, sid, 17,this);
                break;
            case 15:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.submitBaiduPay(fee, productId, sid, 17,this);
                break;
            case 16:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payForUser(payParam.get("uid"), fee, productId, sid, 17,this);
                break;
            case 17:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByAlipay(fee, productId, sid, 17,this);
                break;
            case 18:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByCard(fee, productId, sid, 17,this);
                break;
            case 19:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payWithPromo(fee, productId, sid, 17,this);
                break;
            case 20:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByCarrier(fee, productId, sid, 17,this);
                break;
            case 24:
                productId = payParam.get("packageid");
                PlatformApi.submitUucunPackage(productId, sid, 17,this);
                break;
            case 25:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByCreditCard(fee, productId, sid, 17,this);
                break;
            case 26:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payOrder(fee, productId, sid, 17,this);
                break;
            case 31:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.submitPayment(fee, productId, sid, 17,this);
                break;
            case 32:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                PlatformApi.payByPackage(fee, productId, sid, 17,this);
                break;
            case 101:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                channelId = payParam.get("channelid");
                PlatformApi.payWithChannel(fee, productId, channelId, sid, 17,this);
                break;
            case 102:
                fee = payParam.get("fee");
                productId = payParam.get("packageid");
                // Also calls createOrder, but with fee and packageid in the slots that method 1
                // fills with productid and ordercount.
                PlatformApi.createOrder(fee, productId, sid, 17,this);
                break;
            default:
                throw new RuntimeException(String.format("getPayOrderID do not suppert the sdkType:%d", payMethod));
        }
    }

    /**
     * The context 27 reply arrives on the command listener as arg2 11.
     */
    void resetPasswordBySession(String userName, String newPassword) {
        PlatformApi.resetPasswordBySession(userName, newPassword, platform.sessionId, 27,this);
    }

    /**
     * The context 15 reply arrives as data configure arg2 3.
     */
    void fetchServerList(boolean sandbox) {
        PlatformApi.fetchServerList(sandbox, 15,this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the main looper; each branch checks its listener for null, so a message posted
        // while no listener is set reaches no one.
        switch (msg.what) {
            case MESSAGE_SHOW_TOAST:
                String showText = (String) msg.obj;
                Context context = AppConfig.getInstance().context;
                if (context != null && !TextUtils.isEmpty(showText)) {
                    Toast.makeText(context, showText, Toast.LENGTH_SHORT).show();
                }
                return true;
            case MESSAGE_CALL_LOGIN_PROCESS_LISTENER:
                if (platform.loginProcessListener != null) {
                    platform.loginProcessListener.onLoginResult(msg.arg1, msg.arg2, (String) msg.obj);
                }
                break;
            case MESSAGE_CALL_DATA_CONFIGURE_LISTENER:
                if (platform.dataConfigureListener != null) {
                    platform.dataConfigureListener.onDataConfigureResult(msg.arg1, msg.arg2, (String) msg.obj);
                }
                break;
            case MESSAGE_CALL_NETWORK_ON_ERROR_LISTENER:
                Context context2 = AppConfig.getInstance().context;
                if (context2 != null) {
                    // arg2 3 comes from onTimeout and picks the timeout toast, while 4 from
                    // onError shows the general network error.
                    int m_arg = msg.arg2 == 3 ? R.string._98_toast_network_timeout : R.string._98_toast_network_error;
                    Toast.makeText(context2, m_arg, Toast.LENGTH_SHORT).show();
                }
                int errorCode = msg.arg2;
                // The sign type picks the listener, which receives the 3 or 4 code as arg1 with 0
                // and null; other sign types get only the toast.
                switch (msg.arg1) {
                    case 1:
                        if (platform.loginProcessListener != null) {
                            platform.loginProcessListener.onLoginResult(errorCode, 0, null);
                        }
                        break;
                    case 3:
                        if (platform.commandListener != null) {
                            platform.commandListener.onAccountResult(errorCode, 0, null);
                        }
                        break;
                    case 2:
                        if (platform.dataConfigureListener != null) {
                            platform.dataConfigureListener.onDataConfigureResult(errorCode, 0, null);
                        }
                        break;
                }
                break;
            case MESSAGE_CALL_COMMAND_LISTENER:
                if (platform.commandListener != null) {
                    platform.commandListener.onAccountResult(msg.arg1, msg.arg2, (String) msg.obj);
                }
                break;
            case MESSAGE_CALL_PENDING_LOGIN_LISTENER:
                // Cleared after one call, so a later context 5 result without a new
                // loginWithSavedUser reaches no listener.
                if (pendingListener != null) {
                    pendingListener.onLoginResult(msg.arg1, msg.arg2, (String) msg.obj);
                    pendingListener = null;
                }
                break;
        }
        return true;
    }

    /**
     * Action codes: 1 loginByAccount, 2 guest login, 3 SDK login, 4 loginOrRegister, 5
     * sendPhoneCode, 6 checkPhoneNumber, 7 sendEmailCode, 8 loginHuawei. Every replay except 2 is
     * skipped when params are null or empty.
     */
    private void runPendingAction() {
        // Called from the context 1 reply. Pending state is cleared only after the replay is sent,
        // and case 3 passes forceLogin true so the replay is not parked again before that clear.
        HashMap<String, String> temp;
        switch (pendingAction) {
            case 1:
                if (pendingParams != null && !pendingParams.isEmpty()) {
                    PlatformApi.loginByAccount((String) pendingParams.get("account"), (String) pendingParams.get("password"), 2,this);
                }
                break;
            case 5:
                if (pendingParams != null && !pendingParams.isEmpty()) {
                    String s = (String) pendingParams.get("phone");
                    PlatformApi.sendPhoneCode(s, 7,this);
                }
                break;
            case 4:
                if (pendingParams != null && !pendingParams.isEmpty()) {
                    PlatformApi.loginOrRegister((String) pendingParams.get("account"), (String) pendingParams.get("password"), 6,this);
                }
                break;
            case 3:
                if (pendingParams != null && !pendingParams.isEmpty()) {
                    Integer sdkTyp = (Integer) pendingParams.get("sdkType");
                    temp = (HashMap) pendingParams.get("params");
                    dispatchLogin(sdkTyp, temp, true);
                }
                break;
            case 2:
                PlatformApi.loginGuest(platform.getSavedGuestPassword(), 3,this);
                break;
            case 6:
                if (pendingParams != null && !pendingParams.isEmpty()) {
                    String s = (String) pendingParams.get("phone");
                    PlatformApi.checkPhoneNumber(s, 12,this);
                }
                break;
            case 7:
                if (pendingParams != null && !pendingParams.isEmpty()) {
                    String s = (String) pendingParams.get("email");
                    PlatformApi.sendEmailCode(s, 14,this);
                }
                break;
            case 8:
                if (pendingParams != null && !pendingParams.isEmpty()) {
                    // Replays with context 80, reading the guest password now rather than when the
                    // action was parked.
                    PlatformApi.loginHuawei(platform.getSavedGuestPassword(), (HashMap) pendingParams.get("params"), 80,this);
                }
                break;
            default:
                //do nothing
        }
        // Reset after every replay, including action 0, so a repeated config reply replays
        // nothing.
        pendingParams = null;
        pendingAction = 0;
    }

    @Override
    public void onError(HttpRequest dataHandler) {
        if (dataHandler == null) {
            return;
        }
        int requestContext = dataHandler.getContextId();
        // Context 5 skips the toast; message 3 hands pendingListener code 4 and arg2 = 1 on the
        // main thread, then clears it.
        if (requestContext != 5) {
            // Other contexts get a toast and a listener call chosen by sign type, with code 4.
            Message message = handler.obtainMessage(MESSAGE_CALL_NETWORK_ON_ERROR_LISTENER);
            message.arg1 = dataHandler.getSignType();
            message.arg2 = 4;
            message.sendToTarget();
        } else {
            handler.obtainMessage(MESSAGE_CALL_PENDING_LOGIN_LISTENER, 4, 1).sendToTarget();
        }
    }

    @Override
    public void onTimeout(HttpRequest dataHandler) {
        if (dataHandler == null) {
            return;
        }
        int requestContext = dataHandler.getContextId();
        // Mirrors onError with code 3, which handleMessage turns into the timeout toast; context 5
        // instead passes 3 with arg2 1 to pendingListener.
        if (requestContext != 5) {
            Message message = handler.obtainMessage(MESSAGE_CALL_NETWORK_ON_ERROR_LISTENER);
            message.arg1 = dataHandler.getSignType();
            message.arg2 = 3;
            message.sendToTarget();
        } else {
            handler.obtainMessage(MESSAGE_CALL_PENDING_LOGIN_LISTENER, 3, 1).sendToTarget();
        }
    }

}
