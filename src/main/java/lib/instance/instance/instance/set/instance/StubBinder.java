package lib.instance.instance.instance.set.instance;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBinder extends Binder implements IInterface {
	protected StubBinder(String interfaceDescriptor) {
		attachInterface(this, interfaceDescriptor);
	}

	@Override
	public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		boolean transact = false;
		// Codes above 16777215 lie outside the user range and go to Binder first. User codes must
		// carry the matching interface token, or enforceInterface throws.
		if (i > 16777215) {
			transact = super.onTransact(i, parcel, parcel2, i2);
		} else {
			parcel.enforceInterface(getInterfaceDescriptor());
		}
		return transact ? true : handleTransaction(i, parcel, parcel2, i2);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Subclasses must override this, because the default throws NullPointerException.
	 */
	protected boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		throw null;
	}
}
