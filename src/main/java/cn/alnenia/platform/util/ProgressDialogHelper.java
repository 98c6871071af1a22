/*
 * Shows and hides one shared spinner dialog on the current Unity activity. showProgress and
 * hideProgress post messages to a Handler built in the static initializer, so the dialog work runs
 * on the looper of the thread that first loaded the class. showDialog and dismissDialog act on the
 * dialog directly.
 */
package cn.alnenia.platform.util;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

public class ProgressDialogHelper {
    private static ProgressDialog progressDialog;
    private static Handler handler;

    public static void initHandler() {
        // A Handler made without arguments binds to the current thread's Looper; loading the class
        // on a thread without one throws here.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        dismissDialog();
                        break;
                    case 2:
                        String message = (String) msg.obj;
                        showDialog(message);
                        break;
                }
            }
        };
    }

    /**
     * Messages are handled in order, so a show followed by a hide ends with the dialog hidden.
     */
    public static void showProgress(String message) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    public static void hideProgress() {
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public static void dismissDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showDialog(String message) {
        if (null == progressDialog) {
            // Created once and tied to the activity that is current at that moment; later calls
            // reuse it and only change its message.
            progressDialog = new ProgressDialog(UnityPlayer.currentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    static {
        initHandler();
    }
}
