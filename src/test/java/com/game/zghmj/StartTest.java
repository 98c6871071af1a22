/*
 * Checks that UnityPlayerActivity hosts the player view and that returning to the foreground
 * checks the server's version. AccountServer is set to report version 99.0 as forced before the
 * lifecycle replay, so the game receives PlatformForceUpdate and an alert dialog stays shown.
 */
package com.game.zghmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AccountServer;
import standin.UnityStart;

/** The start hosts the player view; each start of the activity checks for an update. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startHostsThePlayerAndAForcedUpdateStopsTheGame() throws Exception {
        AccountServer.reset();
        UnityPlayerActivity activity = UnityStart.launch();
        UnityStart.call("@grant android.permission.READ_PHONE_STATE android.permission.WRITE_EXTERNAL_STORAGE"
                + " android.permission.READ_EXTERNAL_STORAGE");
        UnityStart.call("OnInitDevice");
        AccountServer.latestVersion = "99.0";
        AccountServer.forceUpdate = true;
        // Pause, stop, restart, start and resume replay a return from the background, and settle
        // lets the version check finish.
        UnityStart.controller.pause().stop().restart().start().resume();
        UnityStart.settle();

        // The player view is expected as the first child of the content view.
        UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(player.hasFocus());
        // onKeyDown returns true, so BACK is handled rather than passed on.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("", UnityStart.sentText("PlatformForceUpdate"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // latestVersion and forceUpdate are static, so they are reset to keep them from reaching
        // other tests.
        AccountServer.reset();
    }
}
