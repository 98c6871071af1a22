/*
 * Binder stub under the ICertData descriptor. Transaction 1 replies with the IObjectWrapper from
 * func(), written as a strong interface. Transaction 2 replies with the int from interface__2().
 * Any other code returns false, which reports it as not handled.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends lib.instance.instance.instance.set.instance.StubBinder implements finally_
{
  public CertDataStub() {
    super("com.google.android.gms.common.internal.ICertData");
  }
  
  @Override
  protected final boolean handleTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException {
    switch (paramInt1) {
    case 1: 
      IObjectWrapper localWrapper = func();
      // The no-exception marker goes before the result, so the reply reads as a status followed by
      // the value.
      paramParcel2.writeNoException();
      else_.instance.instance.instance.set.else_.ParcelHelper.writeStrongInterface(paramParcel2, localWrapper);
      break;
    case 2: 
      int i = interface__2();
      paramParcel2.writeNoException();
      paramParcel2.writeInt(i);
      break;
    default: 
      return false;
    }
    return true;
  }
}
