package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Binder interface for the sign-in service. Both calls take a callback and the options to use.
 */
public interface cheat extends IInterface {
    void protected__2(volatile_ signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException;

    void catch__3(volatile_ signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException;
}
