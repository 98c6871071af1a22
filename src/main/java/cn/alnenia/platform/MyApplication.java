/*
 * Application subclass that, when the process starts, logs and gives its own instance to
 * HuaweiMobileServicesUtil.setApplication before any activity runs.
 */
package cn.alnenia.platform;

import android.app.Application;
import android.util.Log;

import com.huawei.hms.api.HuaweiMobileServicesUtil;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("HuaweiChannel >>>", "Application onCreate");
        //set application
        HuaweiMobileServicesUtil.setApplication(this);
    }
}
