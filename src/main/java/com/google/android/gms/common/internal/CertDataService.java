package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import else_.instance.instance.instance.instance.instance_2;

/**
 * Binder interface. Calls may throw RemoteException when the remote side fails.
 */
public abstract interface CertDataService
  extends IInterface
{
  public abstract instance_2 exchangeCertData(instance_2 paramWrapper, while_ paramScopeRequest)
    throws RemoteException;
}
