/*
 * Checks Google sign-in, one-time purchases, subscriptions and the handling of owned purchases.
 * start mounts external storage, resets AccountServer, launches, grants permissions, initialises
 * and logs an account in, and sign-in is answered with "@result 9001".
 * BillingClient.setPaidPurchase registers a paid purchase for a type and product.
 * AccountServer.requests keeps every server call with its "_path", for counting.
 * PurchaseArchiveStatus reads "1" while an owned purchase waits to be handled and "0" after
 * OnPurchaseMakesUp has dealt with it.
 */
package cn.alnenia.platform.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.UnityStart.call;
import static standin.UnityStart.sentText;

import android.os.Environment;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.UnityStart;

/** Google sign-in and Google purchases, from the start. */
@RunWith(RobolectricTestRunner.class)
public class GooglePurchaseTest {
    @Before
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AccountServer.reset();
        UnityStart.launch();
        call("@grant android.permission.READ_PHONE_STATE android.permission.WRITE_EXTERNAL_STORAGE"
                + " android.permission.READ_EXTERNAL_STORAGE");
        call("OnInitDevice");
        call("OnLoginAccount gina pw1");
    }

    /**
     * Drains every started activity, so later checks begin from an empty queue. Returns true if
     * any of them was sign-in request 9001.
     */
    private static boolean signInScreenStarted() {
        ShadowActivity.IntentForResult next;
        boolean started = false;
        while ((next = Shadows.shadowOf(UnityStart.activity).getNextStartedActivityForResult()) != null) {
            started |= next.requestCode == 9001;
        }
        return started;
    }

    /**
     * Counts every recorded request with that path, not only the latest.
     */
    private static int requests(String path) {
        int n = 0;
        for (Map<String, String> r : AccountServer.requests) {
            n += path.equals(r.get("_path")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void signInConnectsBilling() throws Exception {
        call("GooglePlaySignIn.signIn");
        call("@result 9001");
        // A non-null inappPurchases shows billing connected. A cancelled sign-in leaves it null.
        assertNotNull(GoogleBilling.getInstance().inappPurchases);
        call("OnPurchaseMakesUp");
        // Once signed in, making up purchases must not start the sign-in screen again.
        assertFalse(signInScreenStarted());
        call("OnArchivePurchaseStatus");
        assertEquals("0", sentText("PurchaseArchiveStatus"));
    }

    @Test
    public void cancelledSignInDoesNothing() throws Exception {
        call("GooglePlaySignIn.signIn");
        call("@result 9001 cancel");
        assertNull(GoogleBilling.getInstance().inappPurchases);
    }

    @Test
    public void unpaidOrderIsNotNotified() throws Exception {
        call("GooglePlaySignIn.signIn");
        call("@result 9001");
        // No paid purchase is registered, so the order ends with the toast checked below and no
        // notify.
        call("getPayOrderIdV3 101 role:7");
        assertEquals("101", AccountServer.lastRequest("/mobilepay/googlev3/submit").get("packageid"));
        assertEquals("用戶取消", ShadowToast.getTextOfLatestToast());
        assertNull(AccountServer.lastRequest("/mobilepay/googlev3/notify"));
    }

    @Test
    public void paidOrderIsNotifiedAndConsumed() throws Exception {
        call("GooglePlaySignIn.signIn");
        call("@result 9001");
        Purchase paid = BillingClient.setPaidPurchase(RuntimeEnvironment.getApplication(), "inapp", "101", null);
        call("getPayOrderIdV3 101 role:7");
        Map<String, String> notify = AccountServer.lastRequest("/mobilepay/googlev3/notify");
        // The notify must carry paid.else__4() as purchasedata and paid.instance().instance() as
        // developerPayload from the same Purchase.
        assertEquals(paid.else__4(), notify.get("purchasedata"));
        assertEquals(paid.instance().instance(), notify.get("developerPayload"));
        call("OnArchivePurchaseStatus");
        assertEquals("0", sentText("PurchaseArchiveStatus"));
    }

    @Test
    public void paidSubscriptionIsAcknowledgedAndRestored() throws Exception {
        call("GooglePlaySignIn.signIn");
        call("@result 9001");
        Purchase paid = BillingClient.setPaidPurchase(RuntimeEnvironment.getApplication(), "subs", "201", null);
        call("getSubOrderIdV3 201");
        assertEquals("201", AccountServer.lastRequest("/mobilepay/googlev3/subscribesubmit").get("packageid"));
        // One notify follows the subscription, and strictfp__3 must then be true. Making up sends
        // a second notify, so the count goes from 1 to 2.
        assertEquals(1, requests("/mobilepay/googlev3/subscribenotify"));
        assertTrue(paid.strictfp__3());
        call("OnPurchaseMakesUp");
        assertEquals(2, requests("/mobilepay/googlev3/subscribenotify"));
    }

    @Test
    public void purchaseMakesUpSignsInAndConsumesOwned() throws Exception {
        // The purchase is owned before any sign-in. Making up starts sign-in, and the 9001 answer
        // lets the owned item be handled.
        BillingClient.setPaidPurchase(RuntimeEnvironment.getApplication(), "inapp", "102", "");
        call("OnPurchaseMakesUp");
        call("@result 9001");
        call("OnArchivePurchaseStatus");
        assertEquals("0", sentText("PurchaseArchiveStatus"));
        // A purchase added afterwards flips the status to "1" until the next make-up pass.
        BillingClient.setPaidPurchase(RuntimeEnvironment.getApplication(), "inapp", "103", "");
        call("OnArchivePurchaseStatus");
        assertEquals("1", sentText("PurchaseArchiveStatus"));
        call("OnPurchaseMakesUp");
        call("OnArchivePurchaseStatus");
        assertEquals("0", sentText("PurchaseArchiveStatus"));
        assertEquals("1", call("OnAchivePurchaseMakesUpList"));
    }
}
