/*
 * Binder contract that SignInServiceProxy implements by writing the callbacks and then the options
 * into a parcel; protected__2 sends code 102 and catch__3 sends code 103.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Binder interface for the sign-in service. Both calls take a callback and the options to use.
 */
public interface ISignInService extends IInterface {
    void protected__2(ISignInCallbacks signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException;

    void catch__3(ISignInCallbacks signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException;
}
