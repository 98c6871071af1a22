// Stand-in for the Huawei account kit AuthService (not served): its sign-in intent opens the stand-in
// sign-in screen, SignInScreenActivity.
package com.huawei.hms.support.feature.service;

import android.app.Activity;
import android.content.Intent;

public class AuthService {
    public static final String EXTRA_SIGN_IN_RESULT = "HUAWEIID_SIGNIN_RESULT";

    private final Activity activity;

    public AuthService(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent().setClassName(activity.getPackageName(), SignInScreenActivity.class.getName());
    }
}
