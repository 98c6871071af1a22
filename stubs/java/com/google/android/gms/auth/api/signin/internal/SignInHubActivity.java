// Stand-in for Google Play services' sign-in screen. It signs in the device's Google account (the
// first of AccountManager's "com.google" accounts, else a local player account of this app) and
// answers RESULT_OK with it. A user who backs out of it cancels the sign-in (RESULT_CANCELED, no data).
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No account chooser or consent screen is shown here; the library's sign-in screen lets
        // the user pick an account and grant the scopes asked for.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        String email = accounts.length > 0 ? accounts[0].name : "player@" + getPackageName();
        GoogleSignInAccount account = new GoogleSignInAccount(3, Integer.toHexString(email.hashCode()), null, email,
                email.split("@")[0], null, null, System.currentTimeMillis() / 1000 + 3600, null,
                new ArrayList<Scope>(), null, null);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        finish();
    }
}
