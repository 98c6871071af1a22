/*
 * Service-side binder base that registers itself as the local interface under its descriptor.
 * onTransact lets Binder try codes above LAST_CALL_TRANSACTION and checks the interface token on
 * all other codes. Any code not handled there goes to handleTransaction.
 */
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
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		boolean handled = false;
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			handled = super.onTransact(code, data, reply, flags);
		} else {
			data.enforceInterface(getInterfaceDescriptor());
		}
		return handled ? true : handleTransaction(code, data, reply, flags);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Subclasses must override this, because the base version throws NullPointerException for
		// every code.
		throw null;
	}
}
