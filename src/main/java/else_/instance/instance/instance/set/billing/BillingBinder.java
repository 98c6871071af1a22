package else_.instance.instance.instance.set.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Plain Binder base for InAppBillingStub; it is its own binder.
 */
public class BillingBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
