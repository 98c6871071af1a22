// Stand-in for the Huawei JOS AntiAddictionCallback (not served); only the members this app calls.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
