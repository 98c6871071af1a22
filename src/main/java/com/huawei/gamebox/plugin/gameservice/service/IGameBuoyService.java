/*
 * Client side of a Binder interface with a single remote call, requestBuoy, which sends a
 * RequestInfo and a callback binder. Stub.asInterface returns the local object when the binder
 * lives in this process. Otherwise it wraps the binder in a Proxy, which marshals each call into a
 * Parcel and transacts it synchronously.
 */
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IGameBuoyService
  extends IInterface
{
  public abstract void requestBuoy(RequestInfo requestInfo, IRequestCallback callback)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IGameBuoyService
  {
    public static IGameBuoyService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // The descriptor must equal the interface token written in requestBuoy, or the lookup and
      // the receiving side's check will not match.
      IInterface localInterface = binder.queryLocalInterface("com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService");
      if ((localInterface != null) && ((localInterface instanceof IGameBuoyService))) {
        return (IGameBuoyService)localInterface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements IGameBuoyService
    {
      private IBinder remote;
      
      Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      @Override
      public void requestBuoy(RequestInfo requestInfo, IRequestCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService");
          // A leading 1 or 0 tells the receiver whether a RequestInfo follows, so a null request
          // survives the trip as null.
          if (requestInfo != null)
          {
            data.writeInt(1);
            requestInfo.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          IBinder callbackBinder = null;
          if (callback != null) {
            callbackBinder = callback.asBinder();
          }
          data.writeStrongBinder(callbackBinder);
          // Transaction code 1 identifies requestBuoy, and flag 0 makes the call block until the
          // reply arrives.
          this.remote.transact(1, data, reply, 0);
          // Rethrows here any exception the remote side wrote into the reply.
          reply.readException();
        }
        finally
        {
          // Both parcels go back to the pool in finally, even when transact or readException
          // throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
