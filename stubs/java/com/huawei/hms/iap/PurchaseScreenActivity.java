// Stand-in for the Huawei IAP purchase screen (not served). It takes no payment: unless cancelled
// first, it answers RESULT_OK naming its purchase, which stays unpaid unless a test paid it with
// Iap.payForTest.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PurchaseScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String token = getIntent().getStringExtra(Iap.EXTRA_PURCHASE_TOKEN);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(Iap.EXTRA_PURCHASE_TOKEN, token));
                finish();
            }
        });
    }
}
