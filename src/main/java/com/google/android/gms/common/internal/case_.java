/*
 * A Binder interface with one call, getAccount. The stub's static set turns an IBinder into a
 * case_: it returns the local implementation when the binder lives in this process and wraps the
 * binder in the instance_3 proxy otherwise.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface case_ extends IInterface {
  Account getAccount() throws RemoteException;

  abstract class instance_2 extends lib.instance.instance.instance.set.instance.StubBinder implements case_ {
    /**
     * A null binder gives a null result.
     */
    public static case_ set(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      if (queryLocalInterface instanceof case_) {
        return (case_) queryLocalInterface;
      }
      return new instance_3(iBinder);
    }

    protected instance_2() {
      super(null);
    }

    public static final class instance_3 extends else_.instance.instance.instance.set.billing.BaseProxy implements case_ {
      instance_3(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
      }

      @Override
      public final Account getAccount() throws RemoteException {
        // Transaction code 2 must match the code the remote side handles for getAccount. The reply
        // is recycled only after the Account has been read from it.
        Parcel reply = transact(2, obtainParcel());
        Account localAccount = else_.instance.instance.instance.set.else_.ParcelHelper.readTypedObject(reply, Account.CREATOR);
        reply.recycle();
        return localAccount;
      }
    }
  }
}
