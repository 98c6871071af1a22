// Stand-in for the Huawei update SDK ApkUpgradeInfo (not served): an available upgrade.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private String versionName;

    public String getVersionName() {
        return versionName;
    }
}
