/*
 * Minimal IInterface whose asBinder returns exactly the binder given at construction, so
 * subclasses can expose that binder.
 */
package else_.instance.instance.instance.set.auth;

import android.os.IBinder;
import android.os.IInterface;

@SuppressWarnings("unused")
public class BinderProxy implements IInterface {

    private final IBinder binder;

    protected BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
