// Stand-in for the Huawei account kit HuaweiIdAuthParams (not served); only the members this app calls.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new HuaweiIdAuthParams(true);

    final boolean forGame;

    HuaweiIdAuthParams(boolean forGame) {
        this.forGame = forGame;
    }
}
