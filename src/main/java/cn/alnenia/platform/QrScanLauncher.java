/*
 * Opens the QR scanning activity and passes its result to a one-shot callback. startScan launches
 * the capture activity with request code 4000 only when the camera permission and both storage
 * permissions are granted; otherwise it asks for the missing ones with code 10005. deliverResult
 * hands the result intent to the callback set by setCallback.
 */
package cn.alnenia.platform;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class QrScanLauncher {
    private ResultCallback callback;

    public void startScan() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // When any permission is missing, this call only makes the permission request and launches
        // nothing.
        if (permissionList.size() == 0) {
            Intent intent = new Intent(UnityPlayer.currentActivity, CaptureActivity.class);
            UnityPlayer.currentActivity.startActivityForResult(intent, 4000);
        } else {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(UnityPlayer.currentActivity, permissions, 10005);
        }
    }

    public void deliverResult(Intent data) {
        // The callback is cleared after one use, so a later result is dropped unless setCallback
        // is called again.
        if (callback != null) {
            callback.onResult(data);
            callback = null;
        }
    }

    /**
     * Replaces any callback still waiting.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void onResult(Intent data);
    }
}
