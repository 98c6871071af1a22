// Stand-in for the Play services sign-in storage: keeps the default signed-in account and its
// options for the process, until cleared.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class else__2 {
    private static else__2 shared;

    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    public static synchronized else__2 set(Context context) {
        if (shared == null) {
            shared = new else__2();
        }
        return shared;
    }

    public synchronized GoogleSignInAccount else__4() {
        return account;
    }

    public synchronized GoogleSignInOptions goto__4() {
        return options;
    }

    public synchronized void continue__2(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.account = account;
        this.options = options;
    }

    public synchronized void instance() {
        account = null;
        options = null;
    }
}
