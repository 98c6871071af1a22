package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import support.instance.instance.instance.instance.Wrapper;

/**
 * Binder interface. Calls may throw RemoteException when the remote side fails.
 */
public abstract interface CertDataService
  extends IInterface
{
  public abstract Wrapper exchangeCertData(Wrapper paramWrapper, ScopeRequest paramScopeRequest)
    throws RemoteException;
}
