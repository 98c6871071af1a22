/*
 * Holds one shared configuration object for the app: identifiers parsed from a string resource,
 * the package's version and channel, and a clock synced from the server. init must run first,
 * because both loaders read the Context it stores. loadAppInfo runs before loadPackageInfo, so a
 * malformed resource throws before any package data is read. syncServerTime records a server
 * timestamp together with the local time in seconds, and getServerTime adds the seconds that have
 * passed since then.
 */
package cn.alnenia.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.alnenia.platform.http.HttpRequest;
import cn.alnenia.platform.util.EvpUtil;
import cn.alnenia.platform.util.LogUtil;

import com.game.zghmj.huawei.R;

public class AppConfig {
    private static AppConfig sInstance;

    Context context;
    String deviceModel;
    String appId;
    String serverId;
    String appKey = "";
    String uuid = "";
    String imei = "";
    /**
     * Both times are whole seconds: serverTime is the last accepted server "ts", and syncTime is
     * the local clock when that value arrived.
     */
    long serverTime;
    long syncTime;
    String versionName = "";
    /**
     * This default survives only when the package has no meta-data bundle; otherwise it is
     * replaced by the UMENG_CHANNEL value, which is null if that key is missing.
     */
    String channel = "y_cyl";
    int versionCode;

    private AppConfig() {}


    private void loadAppInfo() {
        // The resource, read through EvpUtil, holds "appId,serverId,appKey". The first two must be
        // digits and the third non-empty; extra fields are ignored.
        String res = context.getString(R.string._98_app_info);
        if (TextUtils.isEmpty(res)) {
            throw new RuntimeException("please set _98_app_info in string.xml");
        }

        String value = EvpUtil.getAppInfo(res);
        String[] values = value.split(",");
        if (values == null || values.length < 3) {
            throw new RuntimeException("_98_app_info is invalid");
        }

        if (!TextUtils.isDigitsOnly(values[0]) ||
                !TextUtils.isDigitsOnly(values[1]) ||
                TextUtils.isEmpty(values[2])) {
            throw new RuntimeException("_98_app_info format is invalid");
        }

        this.appId = values[0];
        this.serverId = values[1];
        this.appKey = values[2];

        // The key is logged masked as ***; only the two numeric ids are printed.
        LogUtil.logFormatted("Log", "appId=%s,serverId=%s,appKey=%s",
                values[0],
                values[1],
                "***");
    }

    /**
     * Created on the first call; its fields keep their defaults until init runs.
     */
    public static AppConfig getInstance() {
        if (sInstance == null) {
            sInstance = new AppConfig();
        }
        return sInstance;
    }

    private void loadPackageInfo() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.context.getPackageName(), 0);
            this.versionName = pi.versionName;
            this.versionCode = pi.versionCode;

            ApplicationInfo applicationInfo = pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                this.channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
            }
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            LogUtil.logThrowable(nameNotFoundException);
        }
    }

    void syncServerTime(HttpRequest response) {
        if (response != null && response.isSuccess()) {
            long serverTime = response.getLong("ts");
            // A negative ts is ignored and any earlier sync is kept; zero is stored but leaves
            // isSynced false.
            if (serverTime < 0) {
                return;
            }
            this.serverTime = serverTime;
            this.syncTime = System.currentTimeMillis() / 1000;
        }
    }

    boolean isSynced() {
        return this.serverTime != 0 && this.syncTime != 0;
    }

    /**
     * Example: ts 1000 is accepted when local time is 5000, so at local 5030 this returns 1030.
     * Before any sync both fields are 0, so it returns the local clock in seconds.
     */
    long getServerTime() {
        return this.serverTime + (System.currentTimeMillis() / 1000 - this.syncTime);
    }

    void init(Context context) {
        this.context = context;
        loadAppInfo();
        loadPackageInfo();
    }
}
