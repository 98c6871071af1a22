/*
 * Client-side base for binder proxies. obtainData gives a parcel already stamped with the
 * interface token, the subclass fills it, and transact sends it and rethrows any exception the
 * remote side wrote.
 */
package lib.instance.instance.instance.set.instance;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
	private final IBinder remote;
	private final String descriptor;

	protected ProxyBase(IBinder remote, String interfaceDescriptor) {
		this.remote = remote;
		this.descriptor = interfaceDescriptor;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	protected final Parcel obtainData() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(this.descriptor);
		return data;
	}

	protected final void transact(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			// Both parcels are recycled in finally, so callers must not touch data after transact.
			this.remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
}
