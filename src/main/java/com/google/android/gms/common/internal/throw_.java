/*
 * Client-side binder proxy that uses the ISignInButtonCreator descriptor and implements the
 * CertDataService call by marshalling through transact.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class throw_ extends else_.instance.instance.instance.set.billing.BaseProxy implements CertDataService {
   throw_(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.ISignInButtonCreator");
   }

   @Override
   public final com.google.android.gms.dynamic.IObjectWrapper exchangeCertData(com.google.android.gms.dynamic.IObjectWrapper wrapper, while_ config) throws RemoteException {
      Parcel data = this.obtainParcel();
      else_.instance.instance.instance.set.else_.ParcelHelper.writeStrongInterface(data, wrapper);
      else_.instance.instance.instance.set.else_.ParcelHelper.writeTypedObject(data, config);
      // Transaction code 2 carries the wrapper as a strong binder, followed by the typed config.
      // The reply's strong binder is wrapped back into an IObjectWrapper, and the reply is
      // recycled before returning.
      Parcel reply = this.transact(2, data);
      com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
