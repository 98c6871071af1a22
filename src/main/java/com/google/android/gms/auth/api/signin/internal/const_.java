package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Single process-wide instance, created on first use.
 */
public final class const_ {
    private static const_ set;
    private Storage instance;

    private const_(Context context) {
        this.instance = Storage.getInstance(context);
        this.instance.getSavedDefaultGoogleSignInAccount();
        this.instance.getSavedDefaultGoogleSignInOptions();
    }

    // Returns the shared instance, bound to the application context.
    public static synchronized const_ else__4(Context context) {
        // Using the application context keeps the shared instance from holding on to an Activity.
        return goto__4(context.getApplicationContext());
    }

    private static synchronized const_ goto__4(Context context) {
        const_ signInManager;
        // Only the first caller's context is kept. Later calls get the same instance whatever
        // context they pass.
        synchronized (const_.class) {
            if (set != null) {
                signInManager = set;
            } else {
                set = new const_(context);
                signInManager = set;
            }
        }
        return signInManager;
    }

    public final synchronized void instance() {
        this.instance.clear();
    }

    public final synchronized void set(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        // The account comes first here, the reverse of this method's parameter order.
        this.instance.saveDefaultGoogleSignInAccount(googleSignInAccount, googleSignInOptions);
    }
}
