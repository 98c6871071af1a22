/*
 * Declares three callbacks a binder peer can invoke with a status code plus a binder and a Bundle,
 * just a Bundle, or a binder and a ConnectionInfo. The nested abstract stub is created with the
 * interface descriptor string, decodes incoming transactions and forwards each to the matching
 * method, leaving the implementations to subclasses.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGmsCallbacks extends IInterface {
    void do__2(int statusCode, IBinder resolutionIntent, ConnectionInfo serviceResponse) throws RemoteException;

    void get(int statusCode, IBinder resolutionIntent, Bundle bundle) throws RemoteException;

    void throw__2(int statusCode, Bundle bundle) throws RemoteException;

    abstract class instance_2 extends lib.instance.instance.instance.set.instance.StubBinder implements IGmsCallbacks {
        public instance_2() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        // Dispatches an incoming transaction code to the matching callback.
        @Override
        protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    // Fields are read in the exact order the sender wrote them: status int, then
                    // binder, then the typed Bundle; reordering these reads would misparse the
                    // parcel.
                    final int statusCode = data.readInt();
                    IBinder resolutionIntent = data.readStrongBinder();
                    get(statusCode, resolutionIntent, else_.instance.instance.instance.set.else_.ParcelHelper.readTypedObject(data, Bundle.CREATOR));
                    break;
                }
                case 2: {
                    final int statusCode = data.readInt();
                    throw__2(statusCode, else_.instance.instance.instance.set.else_.ParcelHelper.readTypedObject(data, Bundle.CREATOR));
                    break;
                }
                case 3: {
                    int statusCode = data.readInt();
                    IBinder resolutionIntent = data.readStrongBinder();
                    do__2(statusCode, resolutionIntent, else_.instance.instance.instance.set.else_.ParcelHelper.readTypedObject(data, ConnectionInfo.CREATOR));
                    break;
                }
                default:
                    // Unknown codes return false without writing a reply.
                    return false;
            }
            // Reached only for a handled code, after its callback returns, and marks the reply as
            // successful before returning true.
            reply.writeNoException();
            return true;
        }
    }
}
