// Stand-in for the Huawei IAP purchase screen (not served). It takes no payment: it answers RESULT_OK
// naming its purchase, which stays unpaid unless a test paid it with Iap.payForTest.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(Iap.EXTRA_PURCHASE_TOKEN, getIntent().getStringExtra(Iap.EXTRA_PURCHASE_TOKEN)));
        finish();
    }
}
