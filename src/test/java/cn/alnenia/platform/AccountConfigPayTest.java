/*
 * Robolectric tests for the online config switch, version updates, getters after login, pay orders
 * and third-party SDK logins. Before each test, setup resets AccountServer and moves its clock
 * 100000 seconds ahead. It then relaunches the app through UnityStart, runs the grant-and-init
 * steps from AccountLoginTest and keeps the Platform singleton. Results are read from texts sent
 * by name, from the requests AccountServer recorded by path, or from a data-config listener. The
 * listener receives from/type/data strings such as 1/7/ followed by JSON.
 */
package cn.alnenia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.UnityStart.call;
import static standin.UnityStart.sentText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AccountServer;
import standin.UnityStart;

/** Online config and update notice, getters, pay orders and SDK logins. */
@RunWith(RobolectricTestRunner.class)
public class AccountConfigPayTest {
    Platform platform;

    @Before
    public void start() throws Exception {
        AccountServer.reset();
        // The offset is in seconds: gettersAfterLogin expects getRequestTime to be within 5 of the
        // current epoch second plus 100000.
        AccountServer.clockOffset = 100000;
        UnityStart.launch();
        AccountLoginTest.init();
        platform = Platform.getInstance();
    }

    @Test
    public void onlineConfigAndUpdateNotice() throws Exception {
        // With check on, OnPlatFormCheck is true and nothing is sent on PlatformOnlineConfigCheck.
        // Switching it off makes the check false and sends an empty text.
        AccountServer.config.put("check", "on");
        call("syncDataConfig 4");
        assertTrue(platform.OnPlatFormCheck());
        assertNull(sentText("PlatformOnlineConfigCheck"));
        AccountServer.config.put("check", "off");
        call("syncDataConfig 4");
        assertFalse(platform.OnPlatFormCheck());
        assertEquals("", sentText("PlatformOnlineConfigCheck"));

        // After the reset, no update is signalled. A higher latestVersion together with
        // forceUpdate sends an empty PlatformForceUpdate and shows a dialog.
        call("checkVersionUpdate");
        assertNull(sentText("PlatformForceUpdate"));
        AccountServer.latestVersion = "99.0";
        AccountServer.forceUpdate = true;
        call("checkVersionUpdate");
        assertEquals("", sentText("PlatformForceUpdate"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void gettersAfterLogin() throws Exception {
        // Before any login, the session id is empty and the user info is null.
        assertEquals("", platform.getSessionID());
        assertNull(platform.getUserInfo());
        call("OnLoginAccount alice pw1");
        // The fourth @PKPK@ field of the success text is the session id.
        String[] f = sentText("LoginPlatformSuccess").split("@PKPK@");
        assertEquals(f[3], platform.getSessionID());
        assertEquals("alice", platform.getUserInfo().getUserName());
        assertTrue(Math.abs(platform.getRequestTime() - System.currentTimeMillis() / 1000 - 100000) < 5);
        assertEquals("10086", platform.getAppID());
        assertEquals(platform.getAppChannel(), platform.AchivePlatformSource());
        assertEquals(platform.getAppVersion(), platform.AchivePlatformVersion());
        // For argument 3, the notify URL is the current host followed by /api/221.
        assertEquals("http://" + PlatformApi.host + "/api/221", Platform.getPayOrderNotifyUrl(3));
        // After switchServer 12, the next login request to /api/7 carries serverid 12.
        call("switchServer 12");
        call("OnLoginAccount alice pw1");
        assertEquals("12", AccountServer.lastRequest("/api/7").get("serverid"));
        // The test expects exactly two success messages, from the two logins above, so the login
        // made after the listener is removed sends none.
        platform.removeLoginProcessListener();
        call("OnLoginAccount alice pw1");
        assertEquals(1, UnityStart.messages("LoginPlatformSuccess").size() - 1);
    }

    @Test
    public void payOrdersAndSdkLogin() throws Exception {
        List<String> heard = new ArrayList<>();
        // Each entry is stored as from/type/data, so the checks below compare prefixes such as
        // 1/7/ and 2/9/ as text.
        platform.registerDataConfigureListener((from, type, data) -> heard.add(from + "/" + type + "/" + data));
        // Before any login, getPayOrderId sends no /api/200 request.
        call("getPayOrderId 102 {fee=p1,packageid=3}");
        assertNull(AccountServer.lastRequest("/api/200"));

        // Repeating the SDK login with the same token and uid gives the same uid and name. Empty
        // values fail with Missing login token.
        call("thirdSdkLogin 20 {token=t1,uid=u1}");
        String first = AccountLoginTest.loggedIn();
        call("thirdSdkLogin 20 {token=t1,uid=u1}");
        assertEquals(first, AccountLoginTest.loggedIn());
        call("thirdSdkLogin 20 {token=,uid=}");
        assertEquals("Missing login token.@PKPK@token", sentText("LoginPlatformResultFailure"));

        // Once logged in, the order reaches /api/200 with fee sent as productid. substring(4)
        // strips the 1/7/ prefix to leave the JSON holding OrderID.
        call("getPayOrderId 102 {fee=p1,packageid=3}");
        assertEquals("p1", AccountServer.lastRequest("/api/200").get("productid"));
        String order = new JSONObject(heard.get(0).substring(4)).getString("OrderID");
        assertTrue(heard.get(0).startsWith("1/7/"));
        // An empty fee fails with type 7 and the text Nothing to order.
        call("getPayOrderId 102 {fee=,packageid=3}");
        assertEquals("2/7/Nothing to order.", heard.get(1));

        HashMap<String, String> notify = new HashMap<>();
        // developerPayload carries the OrderID from above, and the success JSON then holds
        // GoogleOrderID. A payload that matches no order gives 2/9 Unknown order.
        notify.put("purchaseData", new JSONObject().put("orderId", "GPA.1").put("developerPayload", order).toString());
        notify.put("signatureData", "sig");
        platform.verifyPayOrderNotify(102, notify);
        // The listener is read only after settle, so the result does not have to arrive within
        // verifyPayOrderNotify itself.
        UnityStart.settle();
        assertEquals("GPA.1", new JSONObject(heard.get(2).substring(4)).getString("GoogleOrderID"));
        notify.put("purchaseData", "{\"orderId\":\"GPA.2\",\"developerPayload\":\"nope\"}");
        platform.verifyPayOrderNotify(102, notify);
        UnityStart.settle();
        assertEquals("2/9/Unknown order.", heard.get(3));
    }
}
