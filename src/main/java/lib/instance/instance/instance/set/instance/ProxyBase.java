package lib.instance.instance.instance.set.instance;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
	private final IBinder remote;
	private final String descriptor;

	protected ProxyBase(IBinder iBinder, String interfaceDescriptor) {
		this.remote = iBinder;
		this.descriptor = interfaceDescriptor;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	/**
	 * Each request starts with the descriptor token that the receiving stub checks.
	 */
	protected final Parcel obtainData() {
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		return obtain;
	}

	/**
	 * This is a synchronous call that rethrows any exception reported in the reply. Both parcels
	 * are always recycled, so callers must not reuse the data parcel and cannot read reply data.
	 */
	protected final void transact(int i, Parcel parcel) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		try {
			this.remote.transact(i, parcel, obtain, 0);
			obtain.readException();
		} finally {
			parcel.recycle();
			obtain.recycle();
		}
	}
}
