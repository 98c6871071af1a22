package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.RemoteException;

import support.instance.instance.instance.instance.Wrapper;

/**
 * Server side of the ICertData binder interface. The descriptor must match the one the client
 * proxy uses.
 */
public abstract class CertDataStub extends support.instance.instance.instance.set.binder.BinderStub implements GmsServiceLookup
{
  public CertDataStub() {
    super("com.google.android.gms.common.internal.ICertData");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException {
    switch (paramInt1) {
    case 1: 
      Wrapper localWrapper = getWrapper();
      // Callers read the exception header before the payload, so this must come first.
      paramParcel2.writeNoException();
      support.instance.instance.instance.set.binder.BinderParcels.writeBinder(paramParcel2, localWrapper);
      break;
    case 2: 
      int i = getVersion();
      paramParcel2.writeNoException();
      paramParcel2.writeInt(i);
      break;
    default: 
      // Unrecognized transaction codes return false.
      return false;
    }
    return true;
  }
}
