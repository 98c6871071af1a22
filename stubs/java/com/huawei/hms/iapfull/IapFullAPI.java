// Stand-in for the Huawei full-SDK web pay API (not served). The pay intents name the web pay page
// and carry the request; no web pay server is reachable, so queries fail.
package com.huawei.hms.iapfull;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.iapfull.bean.PayRequest;
import com.huawei.hms.iapfull.bean.WebProductDetailRequest;
import com.huawei.hms.iapfull.bean.WebProductPayRequest;
import com.huawei.hms.iapfull.webpay.callback.WebPayCallback;

public class IapFullAPI {
    public static final String ACTION_WEB_PAY = "com.huawei.hms.standin.WEB_PAY";
    public static final int SERVICE_UNAVAILABLE = 30005;

    IapFullAPI() {
    }

    public Intent getPayIntent(Context context, PayRequest request) {
        return payIntent(context, "pay").putExtra("request", request);
    }

    public Intent getWithholdIntent(Context context, PayRequest request) {
        return payIntent(context, "withhold").putExtra("request", request);
    }

    public Intent getProductPayIntent(Context context, WebProductPayRequest request) {
        return payIntent(context, "productPay").putExtra("request", request);
    }

    public void getProductDetail(WebProductDetailRequest request, WebPayCallback callback) {
        callback.onFailure(SERVICE_UNAVAILABLE, "web pay service unavailable");
    }

    private Intent payIntent(Context context, String type) {
        return new Intent(ACTION_WEB_PAY).setPackage(context.getPackageName()).putExtra("type", type);
    }
}
