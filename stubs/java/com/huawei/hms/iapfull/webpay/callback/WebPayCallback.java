// Stand-in for the Huawei full-SDK web pay callback (not served); the members the pay callbacks implement.
package com.huawei.hms.iapfull.webpay.callback;

public interface WebPayCallback {
    void onFailure(int returnCode, String errMsg);

    void onSuccess(String body);
}
