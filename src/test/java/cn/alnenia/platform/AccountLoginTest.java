/*
 * Robolectric tests for the device init chain, account logins, the saved-account list, guest and
 * phone logins, and network failure. Before each test, setup resets AccountServer, relaunches
 * through UnityStart and takes the Platform singleton. init grants the three permissions in PERMS
 * through the @grant line and then sends OnInitDevice. loggedIn picks the uid and the name out of
 * the last LoginPlatformSuccess text. The tests drive commands through call, then check the sent
 * texts, the requests AccountServer recorded by path and the platform's own state.
 */
package cn.alnenia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.UnityStart.call;
import static standin.UnityStart.sentText;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import cn.alnenia.platform.util.DESUtil;

import com.game.zghmj.PermissionsSettingActivity;
import com.game.zghmj.huawei.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.UnityStart;

/** Init chain, account logins and the saved-account list, phone registration. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    static final String PERMS = " android.permission.READ_PHONE_STATE android.permission.WRITE_EXTERNAL_STORAGE"
            + " android.permission.READ_EXTERNAL_STORAGE";

    Platform platform;

    @Before
    public void start() throws Exception {
        AccountServer.reset();
        UnityStart.launch();
        platform = Platform.getInstance();
    }

    /**
     * Static so the other account tests can run the same steps. The grant comes first because
     * OnInitDevice without it opens the permission screen instead.
     */
    static void init() throws Exception {
        call("@grant" + PERMS);
        call("OnInitDevice");
    }

    /** "uid@PKPK@name" of the last LoginPlatformSuccess. */
    static String loggedIn() {
        // Fields 0 and 1 are the uid and the name. If no success text was sent, sentText gives
        // null and the split throws NullPointerException.
        String[] f = sentText("LoginPlatformSuccess").split("@PKPK@");
        return f[0] + "@PKPK@" + f[1];
    }

    @Test
    public void initWithPermissions() throws Exception {
        // Init with permissions sets a login listener, syncs AppConfig, requests /api/19 and
        // starts with no saved accounts.
        init();
        assertNotNull(platform.loginProcessListener);
        assertTrue(AppConfig.getInstance().isSynced());
        assertNotNull(AccountServer.lastRequest("/api/19"));
        assertEquals(0, platform.getAccountCount());
    }

    @Test
    public void initWithoutPermissionsGoesThroughSettingsScreen() throws Exception {
        // Without the grant, OnInitDevice opens PermissionsSettingActivity, and the loop skips any
        // other started activities until it appears.
        call("OnInitDevice");
        Intent intent;
        do {
            intent = shadowOf(UnityStart.activity).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(PermissionsSettingActivity.class.getName()));
        assertTrue(intent.getBooleanExtra("isAccount", false));
        PermissionsSettingActivity screen = Robolectric.buildActivity(PermissionsSettingActivity.class, intent).setup().get();
        // The screen requests permissions with code 10000, and no login listener exists yet.
        assertEquals(10000, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNull(platform.loginProcessListener);
        // Even a denied result continues the init chain: after settle, the listener is set and the
        // config is synced.
        screen.onRequestPermissionsResult(10000, new String[] {"x"}, new int[] {PackageManager.PERMISSION_DENIED});
        UnityStart.settle();
        assertNotNull(platform.loginProcessListener);
        assertTrue(AppConfig.getInstance().isSynced());

        // Removing the listener and opening the screen again tests the other path: clicking
        // btn_channel also sets the listener and finishes the screen.
        platform.removeLoginProcessListener();
        screen = Robolectric.buildActivity(PermissionsSettingActivity.class, intent).setup().get();
        screen.findViewById(R.id.btn_channel).performClick();
        assertNotNull(platform.loginProcessListener);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void accountLogins() throws Exception {
        init();
        call("OnLoginAccount alice pw1");
        assertEquals("10001@PKPK@alice", loggedIn());
        assertNotNull(AccountServer.lastRequest("/api/21"));
        // The text after @PKPK@ names the field that failed: password or username.
        call("OnLoginAccount alice bad");
        assertEquals("Wrong password.@PKPK@password", sentText("LoginPlatformResultFailure"));
        call("LoginAccountWithoutRegister nobody pw");
        assertEquals("This user does not exist.@PKPK@username", sentText("LoginPlatformResultFailure"));
        call("LoginAccountWithoutRegister alice pw1");
        assertEquals("alice", AccountServer.lastRequest("/api/5").get("username"));

        // An empty user name is refused locally: loginWithAccount returns false and no request is
        // recorded.
        int before = AccountServer.requests.size();
        assertFalse(platform.loginWithAccount("", "pw"));
        assertEquals(before, AccountServer.requests.size());

        // Each login moves its account to the front of the saved list, so bob comes before alice
        // and index 2 is null.
        call("loginWithAccount bob pw2");
        assertEquals("10002@PKPK@bob", loggedIn());
        assertEquals(2, platform.getAccountCount());
        assertEquals("bob", platform.getAccountAt(0).userName);
        assertEquals("alice", platform.getAccountAt(1).userName);
        assertNull(platform.getAccountAt(2));

        // With only an id, the saved credentials are used. When a password is given, it is checked
        // instead.
        call("loginWithUserID 10001");
        assertEquals("10001@PKPK@alice", loggedIn());
        call("loginWithUserID 10002 wrong");
        assertEquals("Wrong password.@PKPK@password", sentText("LoginPlatformResultFailure"));
        call("loginWithUserID 10002 pw2");
        assertEquals("10002@PKPK@bob", loggedIn());
        // Both commands resend the current user's saved credentials to /api/5.
        call("loginWithUserInfo");
        assertEquals("pw2", AccountServer.lastRequest("/api/5").get("password"));
        call("autoLogin false");
        assertEquals("bob", AccountServer.lastRequest("/api/5").get("username"));
        call("NotiveLoginSuccess");
        assertEquals("10002@PKPK@bob", loggedIn());

        // Four more logins bring the total to six accounts, but the list holds five. c6 is first
        // and bob is last, so alice, the oldest, was dropped.
        for (String name : new String[] {"c3", "c4", "c5", "c6"}) {
            call("loginWithAccount " + name + " pw");
        }
        assertEquals(5, platform.getAccountCount());
        assertEquals("c6", platform.getAccountAt(0).userName);
        assertEquals("bob", platform.getAccountAt(4).userName);

        // A relaunch followed by init reloads the saved list in the same order.
        UnityStart.launch();
        init();
        assertEquals(5, Platform.getInstance().getAccountCount());
        assertEquals("c6", Platform.getInstance().getAccountAt(0).userName);
    }

    @Test
    public void guestLoginKeepsItsPassword() throws Exception {
        init();
        // The first guest request to /api/6 carries no password. The password saved after it is
        // sent on the next guestLogin, which returns the same guest.
        call("autoLogin true");
        String guest = loggedIn();
        String password = platform.getSavedGuestPassword();
        assertTrue(password.length() > 0);
        assertFalse(AccountServer.lastRequest("/api/6").containsKey("password"));
        call("guestLogin");
        assertEquals(password, AccountServer.lastRequest("/api/6").get("password"));
        assertEquals(guest, loggedIn());
    }

    @Test
    public void unreachableServer() throws Exception {
        init();
        PlatformApi.host = "127.0.0.1:1";
        call("LoginAccountWithoutRegister alice pw1");
        assertEquals("", sentText("LoginPlatformResultFailure"));
        assertEquals(UnityStart.activity.getString(R.string._98_toast_network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void desTextDecryptsInAnotherInstance() {
        assertEquals("guest pw", DESUtil.decrypt("key12345", DESUtil.encrypt("key12345", "guest pw")));
    }

    @Test
    public void accountDatabaseLivesUnderTheStorageRoot() throws Exception {
        init();
        call("OnLoginAccount alice pw1");
        // After the first login, the account database exists at platform/data1/platform.db under
        // the external storage root.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "platform/data1/platform.db").exists());
    }

    @Test
    public void failedRequestWithoutCallbackKeepsItsWorker() throws Exception {
        Throwable[] died = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // An exception escaping any worker thread would land in died through this handler, and the
        // handler is restored afterwards.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died[0] = e);
        PlatformApi.host = "127.0.0.1:1";
        try {
            // A null callback combined with an unreachable host must not throw on the worker.
            PlatformApi.fetchOnlineConfig(19, null);
            UnityStart.settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        assertNull(died[0]);
    }

    @Test
    public void phoneRegistration() throws Exception {
        init();
        // submitCommand 6 sends a code to the phone. A wrong code fails with code named as the
        // field. The right code registers the account and logs in as uid 10001, with the phone
        // number as the name.
        call("submitCommand 6 {phone=13800000001}");
        call("OnLoginByPhone 13800000001 pw 000000x");
        assertEquals("Wrong verification code.@PKPK@code", sentText("LoginPlatformResultFailure"));
        call("OnLoginByPhone 13800000001 pw " + AccountServer.code("13800000001"));
        assertEquals("10001@PKPK@13800000001", loggedIn());
    }
}
