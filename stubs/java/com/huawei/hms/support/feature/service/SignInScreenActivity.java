// Stand-in for the Huawei account sign-in screen (not served). It signs in this device's account (made
// once per install) and answers RESULT_OK with the account as the sign-in result; a user who backs
// out of it cancels the sign-in.
package com.huawei.hms.support.feature.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.UUID;

public class SignInScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(AuthService.EXTRA_SIGN_IN_RESULT, deviceAccount().toJson()));
        finish();
    }

    private AuthHuaweiId deviceAccount() {
        SharedPreferences prefs = getSharedPreferences("hms_standin_account", Context.MODE_PRIVATE);
        String openId = prefs.getString("openId", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openId", openId).apply();
        }
        return new AuthHuaweiId(openId);
    }
}
