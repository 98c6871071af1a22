/*
 * Shared plumbing for billing proxies: obtainParcel starts a request stamped with the interface
 * token, and transact sends it and returns the reply for the caller to read and recycle.
 */
package else_.instance.instance.instance.set.billing;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("unused")
public class BaseProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking call, and readException then rethrows any exception the
            // service wrote into the reply.
            binder.transact(code, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException error) {
            reply.recycle();
            throw error;
        } finally {
            // The request is recycled on every path, so callers must not touch it after transact.
            parcel.recycle();
        }
        return reply;
    }
}
