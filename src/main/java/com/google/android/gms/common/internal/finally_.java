package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import support.instance.instance.instance.instance.LookupResult;

/**
 * Both methods are binder calls and can throw RemoteException.
 */
public interface finally_
extends IInterface {
    public LookupResult func() throws RemoteException;

    public int interface__2() throws RemoteException;
}
