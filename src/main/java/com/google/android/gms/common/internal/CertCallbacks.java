/*
 * Binder interface with one remote call that takes an IGmsCallbacks and a GetServiceRequest and
 * may throw RemoteException.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface CertCallbacks
  extends IInterface
{
  public abstract void requestCertData(IGmsCallbacks paramIGmsCallbacks, GetServiceRequest paramServiceRequest)
    throws RemoteException;
}
