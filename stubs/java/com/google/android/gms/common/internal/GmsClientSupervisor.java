// Stand-in for the Play services service-bind supervisor: clients bind and unbind a service
// through one shared connection per service config.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Arrays;

public abstract class GmsClientSupervisor {
    private static final Object LOCK = new Object();
    private static GmsClientSupervisor shared;

    public static GmsClientSupervisor getInstance(Context context) {
        synchronized (LOCK) {
            if (shared == null) {
                shared = new GmsClientSupervisorImpl(context.getApplicationContext());
            }
        }
        return shared;
    }

    /** Binds the connection to the service named by the config; true when the bind is under way. */
    public final boolean bindService(ServiceConfig config, ServiceConnection connection, String tag) {
        return bind(config, connection, tag);
    }

    /** Releases the connection from the service named by action and package. */
    public final void unbindService(String action, String packageName, int bindFlags, ServiceConnection connection, String tag, boolean useDynamicLookup) {
        unbind(new ServiceConfig(action, packageName, bindFlags, useDynamicLookup), connection, tag);
    }

    protected abstract boolean bind(ServiceConfig config, ServiceConnection connection, String tag);

    protected abstract void unbind(ServiceConfig config, ServiceConnection connection, String tag);

    /** Names one service: an action in a package, with the bind flags. */
    public static final class ServiceConfig {
        private final String action;
        private final String packageName;
        private final int bindFlags;
        private final boolean useDynamicLookup;

        public ServiceConfig(String action, String packageName, int bindFlags, boolean useDynamicLookup) {
            this.action = action;
            this.packageName = packageName;
            this.bindFlags = bindFlags;
            this.useDynamicLookup = useDynamicLookup;
        }

        /** The intent that binds the service. */
        public final Intent else__4(Context context) {
            // The context and useDynamicLookup are ignored here; the library may look up the
            // service intent through the context when that flag is set.
            return new Intent(action).setPackage(packageName);
        }

        public final int goto__4() {
            return bindFlags;
        }

        final String packageName() {
            return packageName;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ServiceConfig)) {
                return false;
            }
            ServiceConfig config = (ServiceConfig) other;
            return Objects.equal(action, config.action) && Objects.equal(packageName, config.packageName)
                    && bindFlags == config.bindFlags
                    && useDynamicLookup == config.useDynamicLookup;
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[] {action, packageName, bindFlags, useDynamicLookup});
        }

        @Override
        public final String toString() {
            return action;
        }
    }
}
