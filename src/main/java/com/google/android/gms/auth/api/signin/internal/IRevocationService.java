/*
 * Binder contract with two no-argument calls, which RevocationServiceStub maps to transaction
 * codes 1 and 2.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with two calls that take and return nothing.
 */
public interface IRevocationService extends IInterface {
    void import__2() throws RemoteException;

    void private__2() throws RemoteException;
}
