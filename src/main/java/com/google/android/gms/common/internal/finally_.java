package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import else_.instance.instance.instance.instance.instance_2;

/**
 * Both methods are binder calls and can throw RemoteException.
 */
public interface finally_
extends IInterface {
    public instance_2 func() throws RemoteException;

    public int interface__2() throws RemoteException;
}
