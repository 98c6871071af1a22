// Stand-in for the Huawei JOS AppParams (not served); only the members this app calls.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    final AccountAuthParams authParams;

    public AppParams(AccountAuthParams authParams, AntiAddictionCallback callback) {
        // The anti-addiction callback is not kept here, so onExit is never called; the HMS class
        // passes it on for the exit notice.
        this.authParams = authParams;
    }
}
