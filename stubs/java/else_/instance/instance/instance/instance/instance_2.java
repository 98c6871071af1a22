// Stand-in for the Play services object wrapper binder interface (an object handed across a
// binder as an opaque interface).
package else_.instance.instance.instance.instance;

import android.os.IBinder;
import android.os.IInterface;

public interface instance_2 extends IInterface {

    /** set() turns a received binder back into a wrapper. */
    final class instance_3 {
        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        private instance_3() {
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

        static final class Proxy extends else_.instance.instance.instance.set.billing.BaseProxy implements instance_2 {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
