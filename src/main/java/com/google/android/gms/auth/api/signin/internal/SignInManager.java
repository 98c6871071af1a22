/*
 * Holds one process-wide SignInManager that wraps Storage. getInstance switches to the application
 * context, and getSharedInstance creates the object on the first call. The constructor fetches the
 * saved account and options from Storage once. instance() clears storage, and set() saves the
 * default account with its options. Every public method is synchronized.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Single process-wide instance, created on first use.
 */
public final class SignInManager {
    /**
     * Created lazily in getSharedInstance and never reassigned afterward, so it lasts for the life
     * of the process.
     */
    private static SignInManager set;
    private Storage instance;

    private SignInManager(Context context) {
        this.instance = Storage.getInstance(context);
        this.instance.getSavedDefaultGoogleSignInAccount();
        this.instance.getSavedDefaultGoogleSignInOptions();
    }

    // Returns the shared instance, bound to the application context.
    public static synchronized SignInManager getInstance(Context context) {
        // Using the application context keeps the shared instance from holding on to an Activity.
        return getSharedInstance(context.getApplicationContext());
    }

    private static synchronized SignInManager getSharedInstance(Context context) {
        SignInManager signInManager;
        // Only the first caller's context is kept. Later calls get the same instance whatever
        // context they pass.
        synchronized (SignInManager.class) {
            if (set != null) {
                signInManager = set;
            } else {
                set = new SignInManager(context);
                signInManager = set;
            }
        }
        return signInManager;
    }

    /**
     * Synchronized on this instance, so it cannot run while set() is saving.
     */
    public final synchronized void instance() {
        this.instance.clear();
    }

    public final synchronized void set(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        // The account comes first here, the reverse of this method's parameter order.
        this.instance.saveDefaultGoogleSignInAccount(googleSignInAccount, googleSignInOptions);
    }
}
