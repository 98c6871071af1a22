/*
 * Hosts a full-screen UnityPlayer view as the app's activity and forwards input, focus,
 * configuration, memory and lifecycle events to it. Start, resume, pause and stop also reach a
 * list of EmptyCallbacks listeners, which onCreate fills with the HuaweiPlatform instance after
 * initialising it. Results of started activities are routed by request code to Platform,
 * HuaweiPlatform or GooglePlaySignIn handlers. Permission results for codes 10002 to 10005 either
 * start the action that needed them (none for 10002) or open PermissionsSettingActivity to explain
 * the refusal. onCreate must run first, because the other callbacks use the player and listener
 * fields it sets.
 */
package com.game.zghmj;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.alnenia.platform.EmptyCallbacks;
import cn.alnenia.platform.GooglePlaySignIn;
import cn.alnenia.platform.HuaweiPlatform;
import cn.alnenia.platform.Platform;

import com.game.zghmj.huawei.R;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.unity3d.player.UnityPlayer;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer player;
    /**
     * Each listener is called in list order, after the player, in onStart, onResume, onPause and
     * onStop.
     */
    private List<EmptyCallbacks> listeners;
    /**
     * Passes the message, the two button texts and the mode flag under the extra keys that
     * PermissionsSettingActivity reads. Every caller here passes false, so that screen neither
     * requests permissions nor calls Platform.
     */
    private void startPermissionSetting(String info, String channelInfo, String okInfo, boolean isAccount) {
        Intent intent = new Intent(this, PermissionsSettingActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("channelInfo", channelInfo);
        intent.putExtra("okInfo", okInfo);
        intent.putExtra("isAccount", isAccount);
        startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE events, which carry repeated keys or character strings, go straight
        // to the player. Ordinary presses take the normal dispatch path and reach the player
        // through onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return player.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For 3021, 3023 and 3024 the result code is not checked, so these handlers also get
            // cancelled results, where data can be null; a cancelled camera (3022) starts no crop.
            case 3021:
                Platform.getInstance().OnPhotoComplete(data);
                break;
            case 3022:
                if (resultCode == RESULT_OK) {
                    Platform.getInstance().OnCropPhote(data);
                }
                break;
            case 3023:
                Platform.getInstance().OnTakePhotoReturn(data);
                break;
            case 3024:
                Platform.getInstance().OnPhotoAlbumReturn(data);
                break;
            case 4000:
                // A scan result is passed on only when the scanner returned OK with data.
                // Cancelled scans are dropped silently.
                if (resultCode == RESULT_OK && data != null) {
                    Platform.getInstance().EndScan(data);
                }
                break;
            case 8000:
                Log.d("HuaweiChannel >>> ", "Huaweilogin ..." + resultCode);
                // The Huawei ID task is parsed from whatever the sign-in screen returned. Only a
                // successful task passes the data on to HuaweiPlatform; a failure just logs its
                // status code.
                Task authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
                if (authHuaweiIdTask.isSuccessful()) {
                    AuthHuaweiId authHuaweiId = (AuthHuaweiId) authHuaweiIdTask.getResult();
                    HuaweiPlatform.game().onSignInResult(data);
                } else {
                    ApiException apiException = (ApiException) authHuaweiIdTask.getException();
                    Log.d("HuaweiChannel >>> ", "sign in failed:" + apiException.getStatusCode());
                }

                // Unity is told InitDeviceFinish on both paths, so the game continues whether
                // sign-in worked or not.
                UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "InitDeviceFinish", "");
                // falls through to the purchase result check
            case 8001:
                if (resultCode == RESULT_OK && data != null) {
                    HuaweiPlatform.game().onPurchaseResult(data);
                }
                break;
            case 9001:
                // Google sign-in gets the request code, result and data unfiltered, cancelled
                // results included.
                GooglePlaySignIn.getInstance().onActivityResult(requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        player.configurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        // Request features before UnityPlayer instance is created
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Fullscreen hides the status bar over the game surface.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        player = new UnityPlayer(this);
        setContentView(player);
        player.requestFocus();

        // Created here, before onStart and onResume iterate over it.
        listeners = new ArrayList();

        HuaweiPlatform _huawei = HuaweiPlatform.game();
        // HuaweiPlatform is given this activity before it joins the listener list, so it is
        // initialised before its first onStart call.
        _huawei.init(this);
        listeners.add(_huawei);

        Platform.getInstance().initPlatformWithoutPermission();
    }

    // Quit Unity
    @Override protected void onDestroy() {
        player.quit();
        super.onDestroy();
    }

    @Override public boolean onGenericMotionEvent(MotionEvent ev) {
        return player.injectEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev)
    {
        // Every key down, back included, goes to Unity, and its return value decides whether the
        // system handles the key any further.
        return player.injectEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent ev)
    {
        return player.injectEvent(ev);
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        player.lowMemory();
    }

    @Override protected void onNewIntent(Intent intent) {
        // Replace the stored intent so later getIntent() calls return the new one.
        setIntent(intent);
    }

    @Override protected void onPause() {
        super.onPause();
        player.pause();

        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults)
    {
         // Each branch treats the request as granted only if every entry equals
         // PackageManager.PERMISSION_GRANTED (0). An empty grantResults array leaves rs true and
         // so counts as granted.
         if (requestCode == 10002)
         {
             boolean rs = true;
             for (int gr : grantResults) {
                 if (gr != 0)
                 {
                     rs = false;
                     break;
                 }
             }

             // For 10002 a grant needs no follow-up; only a refusal shows the audio tip screen.
             if (rs) return;

             startPermissionSetting(getString(R.string.TipAudio), getString(R.string.SkipAndBack), getString(R.string.GotoSetting), false);
         }
         else if (requestCode == 10003)
         {
             boolean rs = true;
             for (int gr : grantResults) {
                 if (gr != 0)
                 {
                     rs = false;
                     break;
                 }
             }

             if (rs)
             {
                 // 10003 guards the photo album; a refusal shows the storage tip instead.
                 Platform.getInstance().ChooseAvatarFromPhotoAlbum();
             }
             else {
                 startPermissionSetting(getString(R.string.TipExStroge), getString(R.string.SkipAndBack), getString(R.string.GotoSetting), false);
             }
         }
         else if (requestCode == 10004)
         {
             boolean rs = true;
             for (int gr : grantResults) {
                 if (gr != 0)
                 {
                     rs = false;
                     break;
                 }
             }

             if (rs)
             {
                 Platform.getInstance().ChooseAvatarFromTakePhoto();
             }
             else {
                 startPermissionSetting(getString(R.string.TipCarmera), getString(R.string.SkipAndBack), getString(R.string.GotoSetting), false);
             }
         }
         else if (requestCode == 10005)
         {
             boolean rs = true;
             for (int gr : grantResults) {
                 if (gr != 0)
                 {
                     rs = false;
                     break;
                 }
             }

             if (rs)
             {
                 Platform.getInstance().StartScan();
             }
             else {
                 startPermissionSetting(getString(R.string.TipScan), getString(R.string.SkipAndBack), getString(R.string.GotoSetting), false);
             }
         }
    }

    @Override protected void onResume() {
        super.onResume();
        player.resume();

        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onResume();
        }
    }

    @Override protected void onStart() {
        super.onStart();
        player.start();

        // A version check runs on every start, so each return from the stopped state triggers
        // another one.
        Platform.getInstance().checkVersionUpdate();

        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onStart();
        }
    }

    @Override protected void onStop() {
        super.onStop();
        player.stop();

        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onStop();
        }
    }

    @Override public boolean onTouchEvent(MotionEvent ev)
    {
        return player.injectEvent(ev);
    }

    // A critical trim request is handled like low memory.
    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
        {
            player.lowMemory();
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        player.windowFocusChanged(hasFocus);
    }
}
