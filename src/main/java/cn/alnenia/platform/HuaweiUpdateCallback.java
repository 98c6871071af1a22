/*
 * Receives results from the update SDK's check for a newer app version. Only onUpdateInfo acts: it
 * reads the status, failure code and reason from the result Intent, and shows the SDK's upgrade
 * dialog when the Intent carries upgrade details. The activity given at construction is kept for
 * that dialog, so it must still be showing when the callback arrives.
 */
package cn.alnenia.platform;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

public class HuaweiUpdateCallback implements CheckUpdateCallBack {
    /**
     * Used both to get the update client and as the host of the upgrade dialog.
     */
    private Activity activity;

    private static String logTag = "HuaweiChannel >>>  HuaweiUpdateCallBack >>>";

    public HuaweiUpdateCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {

    }

    @Override
    public void onMarketStoreError(int i) {
    }

    @Override
    public void onUpdateStoreError(int i) {

    }

    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            // Missing extras fall back to -1, so a logged -1 means the Intent did not carry that
            // value.
            int status = intent.getIntExtra("status", -1);
            int rtnCode = intent.getIntExtra("failcause", -1);

            String rtnMessage = intent.getStringExtra("failreason");
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");

            // Only an ApkUpgradeInfo means a newer version exists; a null or other value skips the
            // dialog, and the status line below is still logged.
            if (info instanceof ApkUpgradeInfo) {
                Log.e(logTag, "There is a new update");
                JosApps.getAppUpdateClient(activity)
                        .showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
            }

            Log.e(logTag, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
        } else {
            Log.e(logTag, "update error intent is null");
        }
    }
}
