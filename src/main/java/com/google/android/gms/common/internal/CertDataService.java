/*
 * Binder interface whose single call takes an IObjectWrapper and a while_ value, returns another
 * IObjectWrapper and may throw RemoteException.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface CertDataService
  extends IInterface
{
  public abstract IObjectWrapper exchangeCertData(IObjectWrapper paramWrapper, while_ paramScopeRequest)
    throws RemoteException;
}
