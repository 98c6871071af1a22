// Stand-in for the Play services object wrapper binder interface (an object handed across a
// binder as an opaque interface).
package else_.instance.instance.instance.instance;

import android.os.IBinder;
import android.os.IInterface;

public interface instance_2 extends IInterface {

    /** Binder side of the wrapper; set() turns a received binder back into a wrapper. */
    abstract class instance_3 extends lib.instance.instance.instance.set.instance.StubBinder implements instance_2 {
        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public instance_3() {
            super(DESCRIPTOR);
        }

        public static instance_2 set(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof instance_2) {
                return (instance_2) local;
            }
            return new Proxy(binder);
        }

        @Override
        protected boolean handleTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
            return false;
        }

        static final class Proxy extends else_.instance.instance.instance.set.billing.BaseProxy implements instance_2 {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
