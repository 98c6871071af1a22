/*
 * Builds and sends every platform HTTP call the client makes. These cover logins and accounts,
 * email and phone checks, password changes, avatars, configuration and notices, and many payment
 * and purchase-notification routes. Each static method takes the same path: it gets a URL, either
 * from getHttpUrl with a numeric type or by joining host with a fixed path, and creates an
 * HttpRequest that carries the caller's seq. It then picks a sign type, puts its own parameters,
 * optionally adds the shared app and device fields through addCommonParams, and passes the request
 * and the caller's callback to the HttpExecutor singleton. Shared inputs come only from the
 * AppConfig singleton and the mutable host field. No method returns a value, so results reach
 * callers only through the callback.
 */
package cn.alnenia.platform;

import android.text.TextUtils;
import android.util.Log;

import cn.alnenia.platform.http.HttpCallback;
import cn.alnenia.platform.http.HttpExecutor;
import cn.alnenia.platform.http.HttpRequest;
import cn.alnenia.platform.util.EvpUtil;
import cn.alnenia.platform.util.PlatformInfo;
import cn.alnenia.platform.util.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * A final holder of package-private static request builders. Apart from host, it keeps nothing
 * between calls, and each call builds and dispatches exactly one independent request.
 */
public final class PlatformApi {
	
	/**
	 * The methods that join this field into a URL read it each time they run, so assigning it
	 * changes only requests built afterwards. The methods that use a fixed literal address ignore
	 * it.
	 */
	public static String host = "mj.platform.example";
	
	/**
	 * Sends the token under the app key with sign type 1, plus the full common set including ts.
	 * loginByToken, checkLoginToken, logoutWithToken and loginWithSession build exactly this shape
	 * and differ only in the URL type.
	 */
	static void refreshToken(final String token, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(380);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("token", token);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Posts session and uid under the app key with sign type 1 and the common parameters.
	 * loginByUidSession puts the same two fields in the opposite order and differs only in the URL
	 * type.
	 */
	static void loginWithUid(final String uid, final String session, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(350);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("session", session);
    	request.putParam("uid", uid);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Puts appid, ts and serverid by hand instead of calling addCommonParams. As a result, uuid,
	 * ver, source, os, model and imei are not part of this request.
	 */
	static void bindEmail(final String email, final String sessionId, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(30);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("email", email);
		request.putParam("sessionid", sessionId);
		request.putParam("appid", appConfig.appId);
		// ts is the decimal string of AppConfig.getServerTime, read when the request is built, not
		// when it is sent.
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
		request.putParam("serverid", appConfig.serverId);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Payment builders use the two-argument constructor, which takes no app key, and sign type 2.
	 * They identify the payer only by sessionId and add no common parameters.
	 */
	static void payOrder(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(341);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		// TextUtils.isEmpty is true for both null and "", so in either case packageid is left out
		// entirely rather than sent blank. fee is always put as given.
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends openid and token. The common parameters are added after them, so all of these go into
	 * one request.
	 */
	static void loginByOpenId(final String token, final String openId, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(1000);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("openid", openId);
		request.putParam("token", token);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends only the token plus the common set with ts. The shape matches refreshToken, and only
	 * the URL type differs.
	 */
	static void loginByToken(final String token, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(340);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("token", token);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends email, appid and ts without a sessionId, unlike bindEmail and resendEmail. No device
	 * fields go out because addCommonParams is not called.
	 */
	static void sendEmailCode(final String email, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(17);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("email", email);
		request.putParam("appid", appConfig.appId);
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Identifies the user by sessionId and sends both passwords as given. changeUserPassword
	 * instead identifies the user by userName and adds the common set.
	 */
	static void changePassword(final String oldPwd, final String newPwd, final String sessionId, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(14);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("oldpwd", oldPwd);
		request.putParam("newpwd", newPwd);
		request.putParam("sessionid", sessionId);
		request.putParam("appid", appConfig.appId);
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Joins host with a fixed path rather than calling getHttpUrl. It uses the one-argument
	 * constructor, which takes neither a method string nor the app key. userId is sent under the
	 * platformid name.
	 */
	static void getUserAvatarUrl(final String userId, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/service/avatar/getuseravatarurl";
		HttpRequest request = new HttpRequest(seq);
		request.setSignType(3);
		request.putParam("platformid", userId);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Passes false to addCommonParams, so the app and device fields are sent without ts.
	 * fetchNotices, fetchServerList, fetchOnlineConfig, fetchUpdateNotice and postJsonData do the
	 * same.
	 */
	static void fetchAppList(final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(22);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		addCommonParams(request, false);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Balance payment with the standard sessionid, fee and optional packageid fields. Only the URL
	 * type sets it apart from payOrder.
	 */
	static void payByBalance(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(331);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Token check with the same single-field shape as loginByToken and refreshToken, under its own
	 * URL type.
	 */
	static void checkLoginToken(final String token, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(390);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("token", token);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Puts uid before session, the reverse of loginWithUid, which builds otherwise identical
	 * parameters.
	 */
	static void loginByUidSession(final String uid, final String session, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(320);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("uid", uid);
    	request.putParam("session", session);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
    	
	}
	
	/**
	 * Sends username and password unchanged with sign type 1 and the full common set.
	 * loginByAccount builds the same request under another URL type.
	 */
	static void loginOrRegister(final String username, final String password, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(7);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("username", username);
    	request.putParam("password", password);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Posts uid and key together with every common field, ts included.
	 */
	static void verifyKey(final String uid, final String key, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(211);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("uid", uid);
		request.putParam("key", key);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * msgType is passed through unchanged. The request has no sessionId and no app key, and gets
	 * the common fields without ts.
	 */
	static void fetchNotices(final String msgType, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(20);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("msgtype", msgType);
		addCommonParams(request, false);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Card payment with the standard payment body, where packageid is sent only when non-empty.
	 */
	static void payByCard(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(361);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Unlike the other sign type 3 calls, which put appid and ts by hand, this one takes them from
	 * addCommonParams, so it also carries the device fields.
	 */
	static void verifySmsCode(final String code, final String sessionId, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(26);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("code", code);
		request.putParam("sessionid", sessionId);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Credit-card payment with the same body as payOrder under a different URL type.
	 */
	static void payByCreditCard(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(2031);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Another standard payment body. sessionid and fee are always present, and packageid is
	 * optional.
	 */
	static void payByQQ(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(321);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * A standard payment body sent to its own URL type. No promo field is added beyond fee and
	 * packageid.
	 */
	static void payWithPromo(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(431);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends the code under the consumecode key alongside sessionid. consumeDevice sends the same
	 * pair plus device ip and mac.
	 */
	static void consumeCode(final String code, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(210);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("consumecode", code);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Posts to a fixed literal address, so neither host nor getHttpUrl changes where this request
	 * goes. tegCode is sent under the teg_code key.
	 */
	static void loginTelecom(final String tegCode, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = "http://service.platform.example/service/telecomegame/login";
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("teg_code", tegCode);
		addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Phone-bill payment with the standard sessionid, fee and optional packageid fields.
	 */
	static void payByPhoneBill(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(421);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Alipay payment built exactly like payOrder except for the URL type.
	 */
	static void payByAlipay(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(351);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Wallet payment with the standard payment body.
	 */
	static void payByWallet(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(411);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}

	/**
	 * Builds the same parameters as bindEmail, including serverid, and differs only in the URL
	 * type.
	 */
	static void resendEmail(final String email, final String sessionId, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(31);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("email", email);
		request.putParam("sessionid", sessionId);
		request.putParam("appid", appConfig.appId);
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
		request.putParam("serverid", appConfig.serverId);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends phone and sessionid with appid and ts put by hand. No serverid and no device fields
	 * are included.
	 */
	static void checkPhoneBound(final String phone, final String sessionId, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(12);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("phone", phone);
		request.putParam("sessionid", sessionId);
		request.putParam("appid", appConfig.appId);
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * The arguments map to fields by position: fee goes out as purchasedata, orderCount as
	 * signaturedata and productId as developerPayload. Reordering the arguments at a call site
	 * changes which field each value lands in.
	 */
	static void notifySubscription(final String fee, final String orderCount, final String productId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/mobilepay/googlev3/subscribenotify";
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("purchasedata", fee);
		request.putParam("signaturedata", orderCount);
		request.putParam("developerPayload", productId);
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * The simplest request here: a one-argument constructor, no sign type set and no parameters.
	 * The HTTP method and signing are whatever HttpRequest does by default.
	 */
	static void fetchConfig(final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(3);
		HttpRequest request = new HttpRequest(seq);
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends the token plus the full common set. Only the URL type separates it from the other
	 * single-token calls.
	 */
	static void logoutWithToken(final String token, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(330);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("token", token);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends both the token and the secret, the latter under the token_secret key.
	 */
	static void loginWithToken(final String token, final String tokenSecret, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(360);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("token", token);
		request.putParam("token_secret", tokenSecret);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * password is optional: null or empty leaves it out, so a guest request may carry only the
	 * common parameters.
	 */
	static void loginGuest(final String password, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(6);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		if (!TextUtils.isEmpty(password)) {
		    request.putParam("password", password);
		}
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Adds uid to the usual sessionid, fee and optional packageid, so both identifiers travel in
	 * one payment request.
	 */
	static void payForUser(final String uid, final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(391);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("uid", uid);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Posts the standard payment body to a fixed literal address, so changes to host do not
	 * redirect it.
	 */
	static void submitMopoPay(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = "http://service.platform.example/mobilepay/mopo/submit";
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends no fee, only sessionid and an optional packageid, to a path joined onto host.
	 */
	static void submitSubscription(final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/mobilepay/googlev3/subscribesubmit";
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * packageId is sent as signaturedata and fee as purchasedata. notifyGooglePurchase sends the
	 * same two fields plus developerPayload to a host-based path instead of using getHttpUrl.
	 */
	static void verifyPurchase(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(2011);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("purchasedata", fee);
		request.putParam("signaturedata", packageId);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * One-argument constructor with sign type 3 and only sessionid. notifyAvatarUpload builds the
	 * same shape for another host-based path.
	 */
	static void getAvatarFileUrl(final String sessionId, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/service/avatar/getfileurl";
		HttpRequest request = new HttpRequest(seq);
		request.setSignType(3);
		request.putParam("sessionid", sessionId);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * WeChat payment with the standard body. packageid is added only when non-empty.
	 */
	static void payByWeChat(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(311);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * uc_status is always the literal release, while uc_sid carries the caller's sid. The URL is a
	 * fixed literal address.
	 */
	static void loginUc(final String sid, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = "http://service.platform.example/service/ucaccountnormal/login";
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("uc_sid", sid);
		request.putParam("uc_status", "release");
		addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Coin payment with the standard sessionid, fee and optional packageid fields.
	 */
	static void payOrderWithCoin(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(301);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * The standard payment body posted to a fixed literal address.
	 */
	static void submitBaiduPay(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = "http://service.platform.example/mobilepay/baidumobile/submit";
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Gift-card payment built like payOrder under its own URL type.
	 */
	static void payByGiftCard(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(2010);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends no fee, only sessionid and an optional packageid, to a fixed literal address.
	 */
	static void submitUucunPackage(final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = "http://service.platform.example/mobilepay/uucun/submitpackageid";
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * appid and ts are put here, and addCommonParams below puts them again from AppConfig, so
	 * those keys are written twice. How a repeated key resolves is up to putParam.
	 */
	static void resetPasswordBySession(final String userName, final String newPassword, final String sessionId, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(28);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("appid", appConfig.appId);
		request.putParam("sessionid", sessionId);
		request.putParam("username", userName);
		request.putParam("newpwd", newPassword);
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}

	/**
	 * The only GET request in the class. param must be non-null, or HashMap.get throws
	 * NullPointerException. Keys are matched exactly, case included, and a missing key gives null,
	 * which goes to putParam unchanged.
	 */
	static void notifyHuaweiOrder(final HashMap<String, String> param, final String orderCount, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/mobilepay/huawei/ordernotify";
		
		HttpRequest request = new HttpRequest(seq, "GET");
		request.setSignType(2);
		request.putParam("purchaseToken", param.get("purchaseToken"));
		request.putParam("platformOrderID", param.get("platformOrderID"));
		request.putParam("huaweiOrderID", param.get("huaweiOrderID"));
		request.putParam("purchaseState", param.get("purchaseState"));
		request.putParam("InAppPurchaseData", param.get("InAppPurchaseData"));
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * sessionid only, with sign type 3 and the one-argument constructor, sent to a host-based
	 * path.
	 */
	static void notifyAvatarUpload(final String sessionId, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/service/avatar/uploadnotify";
		HttpRequest request = new HttpRequest(seq);
		request.setSignType(3);
		request.putParam("sessionid", sessionId);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Package payment with the standard payment body.
	 */
	static void payByPackage(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(381);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Identifies the user by userName and oldPassword rather than by session. The resolved URL is
	 * logged through LogUtil before the request is built, and the local named action holds that
	 * URL.
	 */
	static void changeUserPassword(final String userName, final String oldPassword, final String newPassword, final int seq, final HttpCallback callback) {
		final AppConfig appConfig = AppConfig.getInstance();
		final String action = getHttpUrl(29);
		LogUtil.logMessage(action);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("appid", appConfig.appId);
		request.putParam("username", userName);
		request.putParam("oldpwd", oldPassword);
		request.putParam("newpwd", newPassword);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(action, request, callback);
	}
	
	/**
	 * The only sign type 2 call that also passes the app key. It has no fields of its own, just
	 * the common set with ts.
	 */
	static void fetchDeviceAccounts(final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(19);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(2);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
    /**
     * Adds an optional SDK1_channelId to the standard payment fields, under the same empty check
     * as packageid. For example, a null channelId sends no channel field at all.
     */
    static void payWithChannel(final String fee, final String packageId, final String channelId, final String sessionId, final int seq, final HttpCallback callback){
		final String url = getHttpUrl(2001);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		if (!TextUtils.isEmpty(channelId)) {
		    request.putParam("SDK1_channelId", channelId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * The boolean is sent as text, so true gives sandbox=1 and false gives sandbox=0.
     */
    static void fetchServerList(final boolean sandbox, final int seq, final HttpCallback callback) {
    	final String url = getHttpUrl(4);
    	HttpRequest request = new HttpRequest(seq, "POST");
    	request.setSignType(2);
    	request.putParam("sandbox", sandbox ? "1" : "0");
    	addCommonParams(request, false);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * Username and password with the full common set. The parameters are identical to
     * loginOrRegister.
     */
    static void loginByAccount(final String userName, final String password, final int seq, final HttpCallback callback){
    	final AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(5);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("username", userName);
    	request.putParam("password", password);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * The four arguments map to SDK1_-prefixed fields, but not in the order they are declared.
     * sign goes out as SDK1_token and userid as SDK1_userId.
     */
    static void loginSdk1(final String appid, final String channelId, final String sign, final String userid, final int seq, final HttpCallback callback) {
    	final AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(2000);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("SDK1_appId", appid);
    	request.putParam("SDK1_channelId", channelId);
    	request.putParam("SDK1_userId", userid);
    	request.putParam("SDK1_token", sign);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * No fields of its own. It sends the common set without ts.
     */
    static void fetchOnlineConfig(final int seq, final HttpCallback callback) {
    	final String url = getHttpUrl(21);
    	HttpRequest request = new HttpRequest(seq, "POST");
    	request.setSignType(2);
    	addCommonParams(request, false);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * Built exactly like fetchOnlineConfig except for the URL type.
     */
    static void fetchUpdateNotice(final int seq, final HttpCallback callback) {
    	final String url = getHttpUrl(23);
    	HttpRequest request = new HttpRequest(seq, "POST");
    	request.setSignType(2);
    	addCommonParams(request, false);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * Takes uid first, while verifyUser and loginByTokenAndUid take token first, so call sites
     * must follow each signature. All three send the same token and uid fields.
     */
    static void checkToken(final String uid, final String token, final int seq, final HttpCallback callback) {
    	final AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(370);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("token", token);
    	request.putParam("uid", uid);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
     }
    
    /**
     * Same request shape as checkToken under another URL type, with the token argument first.
     */
    static void verifyUser(final String token, final String uid, final int seq, final HttpCallback callback) {
    	final AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(430);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("token", token);
    	request.putParam("uid", uid);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
     }
    
    /**
     * Same token and uid fields as verifyUser. Only the URL type differs.
     */
    static void loginByTokenAndUid(final String token, final String uid, final int seq, final HttpCallback callback) {
    	final AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(400);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("token", token);
    	request.putParam("uid", uid);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * A generic submission with the standard payment body.
     */
    static void submitPayment(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(401);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
    
    /**
     * Every numeric-type URL in this class goes through here to EvpUtil.getHttpUrl unchanged, so
     * the way types map to addresses is set in one place.
     */
    static String getHttpUrl(final int type)
    {
   		return EvpUtil.getHttpUrl(type);
    }
    
    /**
     * Sends only the token plus the common set, the same as loginByToken but under its own URL
     * type.
     */
    static void loginWithSession(final String token, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(420);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("token", token);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
    
    /**
     * Sends the whole map as a single JSON string in the data field, rather than one request
     * parameter per entry.
     */
    static void postJsonData(HashMap<String, String> param, final int seq, final HttpCallback callback)
    {
    	// A one-entry map {a=1} becomes the text {"a":"1"}, since the map values are strings.
    	JSONObject jsonData = new JSONObject(param);
    	String json = jsonData.toString();
    	// If the JSON text is null, the method returns without building a request and the callback
    	// is never called.
    	if (json == null) {
    		return;
    	}
    	final String url = getHttpUrl(24);
    	HttpRequest request = new HttpRequest(seq, "POST");
    	request.setSignType(2);
    	request.putParam("data", json);
    	addCommonParams(request, false);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    // Adds the app and device parameters shared by most requests; the timestamp only when asked for.
    private static void addCommonParams(HttpRequest request, boolean hasTs) {
    	// Every field is read from AppConfig at call time, so values set later reach only requests
    	// built afterwards.
    	AppConfig appConfig = AppConfig.getInstance();
    	request.putParam("appid", appConfig.appId);
		request.putParam("serverid", appConfig.serverId);
		request.putParam("uuid", appConfig.uuid);
		request.putParam("ver", appConfig.versionName);
		request.putParam("source", appConfig.channel);
		// os comes from PlatformInfo rather than AppConfig.
		request.putParam("os", PlatformInfo.getPlatformName());
		request.putParam("model", appConfig.deviceModel);
		request.putParam("mac", "");
		request.putParam("imei", appConfig.imei);
		// The ts value uses the same form as the ts lines put by hand elsewhere: the decimal
		// string of getServerTime.
		if (hasTs) {
			request.putParam("ts", Long.toString(appConfig.getServerTime()));
		}
    }
	
	/**
	 * Carrier payment with the standard payment body.
	 */
	static void payByCarrier(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(371);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}

	/**
	 * Posts to a host-based path. packageid is optional, and one extra key and value pair may be
	 * appended.
	 */
	static void submitGooglePurchase(final String packageId, final String sessionId, final String extra, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/mobilepay/googlev3/submit";
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		if (!TextUtils.isEmpty(packageId)) {
			request.putParam("packageid", packageId);
		}
		// extra parameter given as "key:value"
		if (!TextUtils.isEmpty(extra)) {
			// For example, "sku:abc" splits into data[0]="sku" and data[1]="abc", so sku=abc is
			// added. Text after a second colon is dropped. A value with no colon gives a
			// one-element array, and data[1] throws ArrayIndexOutOfBoundsException.
			String[] data = extra.split(":");
			request.putParam(data[0], data[1]);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends only sessionid and an optional packageid to a host-based path.
	 */
	static void submitHuaweiPay(final String packageId, final String sessionId, final String extra, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/mobilepay/huawei/submit";
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		if (!TextUtils.isEmpty(packageId)) {
			request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * productid is always sent. ordercount is sent only when it is non-empty and all digits: "3"
	 * is sent, while "-1", "2.5" or null leave the field out.
	 */
	static void createOrder(final String productId, final String orderCount, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(200);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("productid", productId);
		if (!TextUtils.isEmpty(orderCount) && TextUtils.isDigitsOnly(orderCount)) {
			request.putParam("ordercount", orderCount);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends code, username and password with sign type 1 and the full common set.
	 */
	static void registerWithCode(final String username, final String code, final String password, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(9);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("code", code);
		request.putParam("username", username);
		request.putParam("password", password);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sign type 3 with appid and ts put by hand and no device fields. phone, code and password are
	 * sent as given.
	 */
	static void loginByPhone(final String phone, final String code, final String password, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(16);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(3);
    	request.putParam("phone", phone);
    	request.putParam("code", code);
    	request.putParam("password", password);
    	request.putParam("appid", appConfig.appId);
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
    	HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * password is optional. The six huawei_ fields are copied from param by exact key, and param
	 * must be non-null for those get calls to succeed.
	 */
	static void loginHuawei(final String password, final HashMap<String, String> param, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = "http://" + host + "/service/huawei/loginhmscore";
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		if (!TextUtils.isEmpty(password)) {
		    request.putParam("password", password);
		}
		request.putParam("huawei_appId", param.get("huawei_appId"));
		request.putParam("huawei_cpId", param.get("huawei_cpId"));
		request.putParam("huawei_time", param.get("huawei_time"));
		request.putParam("huawei_playerId", param.get("huawei_playerId"));
		request.putParam("huawei_playerLevel", param.get("huawei_playerLevel"));
		request.putParam("huawei_gameAuthSign", param.get("huawei_gameAuthSign"));
		addCommonParams(request, true);
		// Must stay after addCommonParams, because it reads uuid, imei, model and source back from
		// the request, and that call is what puts them.
		Log.d("HuaweiChannel >>> ", String.format("uuid:%s  imei:%s  model:%s  source:%s", request.getStringValue("uuid"), request.getStringValue("imei"), request.getStringValue("model"), request.getStringValue("source")));
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
	/**
	 * Sends sid plus the common set with ts.
	 */
	static void loginWithSid(final String sid, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(300);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(1);
		request.putParam("sid", sid);
		addCommonParams(request, true);
		HttpExecutor.getInstance().execute(url, request, callback);
	}

	/**
	 * Channel payment with the standard payment body.
	 */
	static void payByChannel(final String fee, final String packageId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(2041);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if (!TextUtils.isEmpty(packageId)) {
		    request.putParam("packageid", packageId);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
	
    /**
     * appid is put here and again by addCommonParams from the same AppConfig value. The username
     * change is tied to sessionId.
     */
    static void changeUsername(final String userName, final String sessionId, final int seq, final HttpCallback callback) {
    	AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(27);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(3);
    	request.putParam("appid", appConfig.appId);
    	request.putParam("sessionid", sessionId);
    	request.putParam("username", userName);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * Stricter than the other payment methods: packageid and ischild are sent only when all
     * digits. For example, packageId "12" is sent while "A12" is dropped, and isChild "1" is sent
     * while "yes" is dropped.
     */
    static void payByChild(final String fee, final String packageId, final String sessionId, final String isChild, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(230);
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("fee", fee);
		if(!TextUtils.isEmpty(packageId) && TextUtils.isDigitsOnly(packageId)){
			request.putParam("packageid", packageId);
		}
		if(!TextUtils.isEmpty(isChild) && TextUtils.isDigitsOnly(isChild)){
			request.putParam("ischild", isChild);
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
    
    /**
     * The arguments map to fields by position: fee goes out as purchasedata, packageId as
     * signaturedata and productId as developerPayload.
     */
    static void notifyGooglePurchase(final String fee, final String packageId, final String productId, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = "http://" + host + "/mobilepay/googlev3/notify";
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("purchasedata", fee);
		request.putParam("signaturedata", packageId);
		request.putParam("developerPayload", productId);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
    
    /**
     * Sends the code and sessionid but no phone field. password is added only when non-empty, and
     * appid and ts are put by hand.
     */
    static void bindPhone(final String code, final String password, final String sessionId, final int seq, final HttpCallback callback) {
		AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(13);
		HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
		request.setSignType(3);
		request.putParam("code", code);
		request.putParam("sessionid", sessionId);
		request.putParam("appid", appConfig.appId);
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
		if(!TextUtils.isEmpty(password)){
			request.putParam("password", password);    
		}
		HttpExecutor.getInstance().execute(url, request, callback);
	}
    
    /**
     * The code goes out as consumecode next to deviceip and devicemac, all tied to sessionid.
     */
    static void consumeDevice(final String deviceIp, final String deviceMac, final String code, final String sessionId, final int seq, final HttpCallback callback) {
		final String url = getHttpUrl(220);
		
		HttpRequest request = new HttpRequest(seq, "POST");
		request.setSignType(2);
		request.putParam("sessionid", sessionId);
		request.putParam("deviceip", deviceIp);
		request.putParam("devicemac", deviceMac);
		request.putParam("consumecode", code);
		HttpExecutor.getInstance().execute(url, request, callback);
	}
    
    /**
     * Sign type 3 with the full common set, ts included. The phone number is the only field of its
     * own.
     */
    static void sendPhoneCode(final String phone, final int seq, final HttpCallback callback){
    	final AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(8);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(3);
    	request.putParam("phone", phone);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
    
    /**
     * Sends the code with sign type 1 and the common set. No sessionId is involved.
     */
    static void redeemCode(final String code, final int seq, final HttpCallback callback) {
    	AppConfig appConfig = AppConfig.getInstance();
		final String url = getHttpUrl(410);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(1);
    	request.putParam("code", code);
    	addCommonParams(request, true);
    	HttpExecutor.getInstance().execute(url, request, callback);
     }
    
    /**
     * Sign type 3 with phone, and appid and ts put by hand. No session and no device fields are
     * sent.
     */
    static void checkPhoneNumber(final String phone, final int seq, final HttpCallback callback){
    	final AppConfig appConfig = AppConfig.getInstance();
    	final String url = getHttpUrl(15);
    	HttpRequest request = new HttpRequest(seq, "POST", appConfig.appKey);
    	request.setSignType(3);
    	request.putParam("phone", phone);
    	request.putParam("appid", appConfig.appId);
		request.putParam("ts", Long.toString(appConfig.getServerTime()));
    	HttpExecutor.getInstance().execute(url, request, callback);
    }
}
