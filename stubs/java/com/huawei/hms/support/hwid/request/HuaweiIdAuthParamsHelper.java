// Stand-in for the Huawei account kit HuaweiIdAuthParamsHelper (not served); only the members this app calls.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {
    private final HuaweiIdAuthParams base;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams base) {
        this.base = base;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(base.forGame);
    }
}
