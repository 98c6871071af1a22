// Stand-in for the Play services object wrapper binder interface (an object handed across a
// binder as an opaque interface).
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    /** asInterface() turns a received binder back into a wrapper. */
    final class Stub {
        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        private Stub() {
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return new Proxy(binder);
        }

        static final class Proxy extends else_.instance.instance.instance.set.billing.BaseProxy implements IObjectWrapper {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
