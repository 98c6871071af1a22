// Stand-in for the Huawei JOS app update client (not served). No app market runs on this device, so
// a check finds no upgrade: the callback gets onUpdateInfo with STATUS_NO_UPGRADE and no info.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int STATUS_NO_UPGRADE = 3;

    AppUpdateClient() {
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Intent result = new Intent();
        result.putExtra("status", STATUS_NO_UPGRADE);
        callback.onUpdateInfo(result);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustBtnOne) {
        // This plain dialog's OK button only closes it and offers no download, unlike the HMS
        // update dialog; mustBtnOne only blocks cancelling here.
        new AlertDialog.Builder(context)
                .setMessage("New version " + info.getVersionName())
                .setCancelable(!mustBtnOne)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
