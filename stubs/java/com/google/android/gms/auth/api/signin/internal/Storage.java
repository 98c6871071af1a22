// Stand-in for the Play services sign-in storage: keeps the default signed-in account and its
// options for the process, until cleared.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class Storage {
    private static Storage shared;

    /**
     * Account and options are held only in memory here, so they are lost with the process; the
     * library's Storage keeps them in shared preferences.
     */
    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    public static synchronized Storage getInstance(Context context) {
        if (shared == null) {
            shared = new Storage();
        }
        return shared;
    }

    public synchronized GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        return account;
    }

    public synchronized GoogleSignInOptions getSavedDefaultGoogleSignInOptions() {
        return options;
    }

    public synchronized void saveDefaultGoogleSignInAccount(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.account = account;
        this.options = options;
    }

    public synchronized void clear() {
        account = null;
        options = null;
    }
}
