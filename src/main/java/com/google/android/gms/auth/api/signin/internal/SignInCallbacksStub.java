/*
 * Unpacks sign-in callback transactions arriving over a binder. handleTransaction reads the typed
 * GoogleSignInAccount and Status objects for codes 101, 102 and 103, calls the matching
 * ISignInCallbacks method that a subclass supplies, and then writes the no-exception reply header.
 * The descriptor given to StubBinder names ISignInCallbacks.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import else_.instance.instance.instance.set.else_.ParcelHelper;
import lib.instance.instance.instance.set.instance.StubBinder;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub that dispatches incoming sign in callback transactions.
 */
public abstract class SignInCallbacksStub extends StubBinder implements ISignInCallbacks
{

    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
          default:
            return false;

          case 101:
            // The account is read before the status, in the order the caller wrote them.
            onSignInResult(ParcelHelper.readTypedObject(data, GoogleSignInAccount.CREATOR),
                ParcelHelper.readTypedObject(data, Status.CREATOR));
            break;

          case 103:
            onSignOutResult(ParcelHelper.readTypedObject(data, Status.CREATOR));
            break;

          case 102:
            onRevokeAccessResult(ParcelHelper.readTypedObject(data, Status.CREATOR));
            break;
        }
        // Only handled codes get a reply header. Unknown codes return false without writing one.
        reply.writeNoException();
        return true;
    }
}
