/*
 * Binder interface declaring two remote calls: one returns an IObjectWrapper, the other an int.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface finally_
extends IInterface {
    /**
     * Each call may throw RemoteException if the binder call fails.
     */
    public IObjectWrapper func() throws RemoteException;

    public int interface__2() throws RemoteException;
}
