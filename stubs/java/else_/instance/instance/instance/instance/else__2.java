// Stand-in for the Play services remote creator: loads a creator class from the installed
// services package and turns its binder into the creator interface.
package else_.instance.instance.instance.instance;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

public abstract class else__2<T> {
    private final String className;
    private T remote;

    protected else__2(String className) {
        this.className = className;
    }

    /** The creator interface for the creator's binder. */
    protected abstract T instance(IBinder binder);

    /** The creator from the services package; fails when that package or class is not there. */
    protected final T set(Context context) throws instance_2 {
        if (remote == null) {
            Context remoteContext;
            try {
                remoteContext = context.createPackageContext("com.google.android.gms",
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                throw new instance_2("Could not get remote context.", e);
            }
            try {
                remote = instance((IBinder) remoteContext.getClassLoader().loadClass(className).newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new instance_2("Could not load creator class.", e);
            }
        }
        return remote;
    }

    /** The creator could not be reached. */
    public static class instance_2 extends Exception {
        public instance_2(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
