/*
 * Covers QR scanning, clipboard copy, the permission explanation screen, browser links and
 * WebViewActivity. A denied permission request starts PermissionsSettingActivity, which
 * permissionScreen builds from the started intent and checks for the expected tip and settings
 * button. Before login, feedback only shows a toast. After login, every page URL carries
 * sessionid, and an ACCOUNT_SESSION_INVALID command from a page triggers a fresh login whose new
 * session is added to the target URL. UnityStart.settle runs after each step that finishes later,
 * so its effect can be checked.
 */
package cn.alnenia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.game.zghmj.PermissionsSettingActivity;
import com.game.zghmj.huawei.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.UnityStart;

/** QR scan, clipboard, permission screens, links. */
@RunWith(RobolectricTestRunner.class)
public class ScanWebPermissionTest {

    private static Intent nextStarted() {
        // getNextStartedActivity consumes the intent, so each call sees the next one in order, and
        // null once none is left.
        return shadowOf(UnityStart.activity).getNextStartedActivity();
    }

    /** Opens the permission screen the last denial started and checks its tip and buttons. */
    private static Activity permissionScreen(int tip) {
        // This relies on the permission screen being the next unconsumed started intent.
        Intent intent = nextStarted();
        assertEquals(PermissionsSettingActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the views are inflated before they are read.
        Activity screen = Robolectric.buildActivity(PermissionsSettingActivity.class, intent).setup().get();
        assertEquals(screen.getString(tip), ((TextView) screen.findViewById(R.id.content)).getText().toString());
        assertEquals(screen.getString(R.string.GotoSetting), ((Button) screen.findViewById(R.id.btn_ok)).getText().toString());
        return screen;
    }

    @Test
    public void scanSendsTheDecodedText() throws Exception {
        UnityStart.launch();
        UnityStart.call("OnScanEnter 1");
        UnityStart.call("@permissions deny 10005");
        permissionScreen(R.string.TipScan);

        // QRCodeWriter gives a 120 by 120 matrix. Set bits become black (0) and clear bits white
        // (0xffffff), so the written PNG decodes back to "table 42".
        BitMatrix code = new QRCodeWriter().encode("table 42", BarcodeFormat.QR_CODE, 120, 120);
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", file);
        // The scan reads the image named by the scanner.image system property. The property is
        // global to the JVM and is cleared further down.
        System.setProperty("scanner.image", file.getPath());
        UnityStart.call("OnScanEnter 1");
        UnityStart.call("@permissions grant 10005");
        UnityStart.call("@result 4000");
        assertEquals("table 42", UnityStart.sentText("PlatformScanQRCodeResulet"));

        // With the property cleared, the scan yields nothing new and the message count stays at
        // one. No permission answer is given this time.
        System.clearProperty("scanner.image");
        UnityStart.call("OnScanEnter 1");
        UnityStart.call("@result 4000");
        assertEquals(1, UnityStart.messages("PlatformScanQRCodeResulet").size());
    }

    @Test
    public void copyPutsTextOnTheClipboard() throws Exception {
        UnityStart.launch();
        // The quotes group "room 7" into one argument, and the clipboard must hold it without
        // them.
        UnityStart.call("OnCopyTextToClipboard \"room 7\"");
        ClipboardManager clipboard = (ClipboardManager) UnityStart.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("room 7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedRequestsOpenTheSettingsPrompt() throws Exception {
        UnityStart.launch();
        UnityStart.call("SpeakChatStart");
        UnityStart.call("@permissions deny 10002");
        Activity screen = permissionScreen(R.string.TipAudio);
        // btn_channel finishes the screen without opening settings.
        screen.findViewById(R.id.btn_channel).performClick();
        assertTrue(screen.isFinishing());

        // The album and camera requests each start the same screen with their own tip.
        UnityStart.call("ChooseAvatarFromPhotoAlbum");
        UnityStart.call("@permissions deny 10003");
        permissionScreen(R.string.TipExStroge);
        UnityStart.call("ChooseAvatarFromTakePhoto");
        UnityStart.call("@permissions deny 10004");
        screen = permissionScreen(R.string.TipCarmera);
        // btn_ok opens the app details settings page for this package and finishes the screen.
        screen.findViewById(R.id.btn_ok).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skipInAccountModeContinuesTheInitChain() throws Exception {
        UnityStart.launch();
        UnityStart.call("OnInitDevice");
        // Before the permission screen is answered, no login listener exists yet.
        assertNull(Platform.getInstance().loginProcessListener);
        Activity screen = permissionScreen(R.string.TipAccountContent);
        // Skipping in account mode must still continue init, and the listener is present once
        // settle has run.
        screen.findViewById(R.id.btn_channel).performClick();
        UnityStart.settle();
        assertTrue(screen.isFinishing());
        assertTrue(Platform.getInstance().loginProcessListener != null);
    }

    @Test
    public void linksOpenTheBrowser() throws Exception {
        UnityStart.launch();
        UnityStart.call("OpenUrl http://example.com/news");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/news", view.getDataString());
        // The portrait webview command also starts an intent whose data is the URL.
        UnityStart.call("OnShowPortraitWebview http://example.com/help");
        assertEquals("http://example.com/help", nextStarted().getDataString());
        // Without login, feedback shows the login-first toast and starts nothing.
        UnityStart.call("feedback ctx");
        assertEquals(UnityStart.activity.getString(R.string._98_toast_login_first), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void reloginAddsTheSessionToTheTargetsQuery() throws Exception {
        UnityStart.launch();
        UnityStart.call("loginWithAccount webuser pw123");
        UnityStart.call("feedback ctx");
        WebView view = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get().findViewById(R.id.web);
        // next already has a query, so the session must be joined with "&". The later test uses a
        // URL without a query and expects "?".
        String next = "http://" + PlatformApi.host + "/pay/list?page=2";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "sccmd://ACCOUNT_SESSION_INVALID/?url=" + URLEncoder.encode(next, "UTF-8"));
        UnityStart.settle();
        assertEquals(next + "&sessionid=" + Platform.getInstance().getSessionID(), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void reloginFailureAnswersOnTheMainThread() throws Exception {
        UnityStart.launch();
        UnityStart.call("loginWithAccount webuser pw123");
        // Nothing listens on loopback port 1, so the relogin request fails.
        PlatformApi.host = "127.0.0.1:1";
        Thread[] heard = new Thread[1];
        // The array lets the lambda record the thread the listener runs on.
        Platform.getInstance().loginWebview((action, type, text) -> heard[0] = Thread.currentThread());
        UnityStart.settle();
        // The failure must reach the listener on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), heard[0]);
    }

    @Test
    public void pagesOpenAfterLoginAndHandleCommands() throws Exception {
        UnityStart.launch();
        UnityStart.call("loginWithAccount webuser pw123");
        String sid = Platform.getInstance().getSessionID();
        UnityStart.call("feedback ctx");
        UnityStart.call("webMobilePayHistory ctx");
        UnityStart.call("webMobilePayBank ctx 3 listener");
        for (int i = 0; i < 3; i++) {
            // Feedback, pay history and the bank page each start an intent whose url extra carries
            // the current session.
            assertTrue(nextStarted().getStringExtra("url").contains("sessionid=" + sid));
        }
        final String[] paid = new String[1];
        Platform.getInstance().webMobilePay(UnityStart.activity, (result, message) -> paid[0] = result + " " + message);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.web);
        assertEquals(page.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        // The refresh button must reload the WebView exactly once.
        web.findViewById(R.id.webview_refresh).performClick();
        assertEquals(1, shadowOf(view).getReloadInvocations());

        WebViewClient client = shadowOf(view).getWebViewClient();
        String next = "http://" + PlatformApi.host + "/pay/list";
        // shouldOverrideUrlLoading returns true, so the WebView does not load the command URL
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(view, "sccmd://ACCOUNT_SESSION_INVALID/?url=" + URLEncoder.encode(next, "UTF-8")));
        UnityStart.settle();
        String newSid = Platform.getInstance().getSessionID();
        // The relogin must yield a new session id, added with "?" because next has no query.
        assertFalse(sid.equals(newSid));
        assertEquals(next + "?sessionid=" + newSid, shadowOf(view).getLastLoadedUrl());

        // The success result and message are checked through paid after navigation_back finishes
        // the page, arriving as "1 paid".
        assertTrue(client.shouldOverrideUrlLoading(view, "sccmd://PAY_RESULT/?type=success&msg=paid"));
        web.findViewById(R.id.navigation_back).performClick();
        assertTrue(web.isFinishing());
        assertEquals("1 paid", paid[0]);
    }
}
