/*
 * Gives the default for the three ISignInCallbacks replies that SignInCallbacksStub dispatches.
 * RevokeAccessCallbacks, for example, overrides only onRevokeAccessResult and inherits the
 * throwing versions of the other two.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Base callback in which every reply throws UnsupportedOperationException. Subclasses override
 * only the replies they expect, so any other reply fails at once.
 */
public class BaseSignInCallbacks extends SignInCallbacksStub {
    @Override
    public void onRevokeAccessResult(Status status) throws RemoteException {
        // The exception is raised inside SignInCallbacksStub.handleTransaction, so
        // reply.writeNoException is never reached for that call.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignInResult(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignOutResult(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
