/*
 * Exercises the Huawei channel's sign-in, game login and in-app purchase paths. start resets
 * AccountServer, launches, grants permissions, initialises the device and asks for a guest login.
 * Each test then answers sign-in request 8000 through "@result 8000", optionally cancelled. Server
 * calls are checked by path through AccountServer.lastRequest, and payment through the Iap test
 * hooks, so the order is sign-in, submit, pay result, then notify.
 */
package cn.alnenia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.UnityStart.call;
import static standin.UnityStart.sent;


import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.UnityStart;

/** Huawei sign-in and game login, Huawei purchase (channel a_28). */
@RunWith(RobolectricTestRunner.class)
public class HuaweiJobsTest {
    @Before
    public void start() throws Exception {
        AccountServer.reset();
        UnityStart.launch();
        call("@grant android.permission.READ_PHONE_STATE android.permission.WRITE_EXTERNAL_STORAGE"
                + " android.permission.READ_EXTERNAL_STORAGE");
        call("OnInitDevice");
        call("LoginGuest");
    }

    @Test
    public void signInLogsIntoTheGame() throws Exception {
        // A successful sign-in answer lets both the init and the login messages go out.
        call("@result 8000");
        assertTrue(sent("InitDeviceFinish", null));
        assertTrue(sent("LoginPlatformSuccess", null));
        // the player id is the signed-in device account's
        assertEquals(UnityStart.activity.getSharedPreferences("hms_standin_account", 0).getString("openId", null),
                AccountServer.lastRequest("/service/huawei/loginhmscore").get("huawei_playerId"));
    }

    @Test
    public void loginBeforeInitOpensOneSignIn() throws Exception {
        // Relaunching and then draining every started activity leaves an empty queue, so only what
        // the following LoginGuest starts is counted.
        UnityStart.launch();
        while (shadowOf(UnityStart.activity).getNextStartedActivityForResult() != null) {
        }
        call("LoginGuest");
        // Only request code 8000 is counted, so the count is 2 if a login before init starts
        // sign-in a second time, and the test fails.
        int signIns = 0;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(UnityStart.activity).getNextStartedActivityForResult()) != null) {
            signIns += started.requestCode == 8000 ? 1 : 0;
        }
        assertEquals(1, signIns);
    }

    @Test
    public void gameLoginBeforeConfigSyncSendsThePlayer() throws Exception {
        // The relaunch skips OnInitDevice. Game login must still send the Huawei player request
        // once sign-in is answered.
        UnityStart.launch();
        call("LoginGuest");
        call("@result 8000");
        assertNotNull(AccountServer.lastRequest("/service/huawei/loginhmscore"));
    }

    @Test
    public void cancelledSignInDoesNotLogIn() throws Exception {
        // A cancelled sign-in still finishes init, but sends no Huawei login request and no
        // success message.
        call("@result 8000 cancel");
        assertTrue(sent("InitDeviceFinish", null));
        assertNull(AccountServer.lastRequest("/service/huawei/loginhmscore"));
        assertTrue(!sent("LoginPlatformSuccess", null));
    }

    @Test
    public void unpaidPurchaseIsNotNotified() throws Exception {
        call("@result 8000");
        call("OnPurchasePackage 7 1 gold7 6 s1");
        assertEquals("7", AccountServer.lastRequest("/mobilepay/huawei/submit").get("packageid"));
        // Without payForTest marking the order paid, the pay result must not be reported to the
        // server.
        call("@result 8001");
        assertNull(AccountServer.lastRequest("/mobilepay/huawei/ordernotify"));
    }

    @Test
    public void paidPurchaseIsNotifiedThenConsumed() throws Exception {
        call("@result 8000");
        call("OnPurchasePackage 7 1 gold7 6 s1");
        // The purchase carried by the pending pay intent must be marked paid before its result is
        // fed back.
        assertTrue(Iap.payForTest(shadowOf(UnityStart.activity).peekNextStartedActivityForResult().intent));
        call("@result 8001");
        Map<String, String> notify = AccountServer.lastRequest("/mobilepay/huawei/ordernotify");
        assertNotNull(notify.get("purchaseToken"));
        assertTrue(notify.get("InAppPurchaseData").contains("gold7"));
        // After the notify, the purchase must have been consumed, so asking for owned consumables
        // gives an empty list.
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        assertTrue(Iap.getIapClient(UnityStart.activity).obtainOwnedPurchases(req).getResult()
                .getInAppPurchaseDataList().isEmpty());
    }

    @Test
    public void orderAnswerWithoutOrderIdFailsThePurchase() throws Exception {
        // Port 0 picks a free loopback port. Every path answers success with a data object that
        // has no order id.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] body = "{\"isSuccess\":true,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String host = PlatformApi.host;
        // PlatformApi.host is static and shared by every call. It is swapped only around the
        // submit and restored in finally even if the call throws, and the server is stopped there
        // too.
        PlatformApi.host = "127.0.0.1:" + server.getAddress().getPort();
        try {
            call("OnPurchasePackage 7 1 gold7 6 s1");
        } finally {
            PlatformApi.host = host;
            server.stop(0);
        }
        assertEquals("購買失敗", ShadowToast.getTextOfLatestToast());
    }
}
