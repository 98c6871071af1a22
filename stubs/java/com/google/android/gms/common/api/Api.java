// Stand-in for the Play services Api descriptor: a named API with its options marker and its
// client types.
package com.google.android.gms.common.api;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {

    /** Marker for an API's options. */
    public interface ApiOptions {
    }

    /** Any client of an API. */
    public interface set_2 {
    }

    /** A client bound to a service. */
    public interface Client extends set_2 {
        Set<Scope> set();

        void disconnect();
    }

    /** A client that hands its service calls to a delegate. */
    public interface SimpleClient<T extends android.os.IInterface> extends set_2 {
        String getStartServiceAction();

        String getServiceDescriptor();

        T createServiceInterface(android.os.IBinder binder);

        void setState(int state, T service);
    }

    private final String name;

    /**
     * Only the name is kept here; the library's Api also takes a client builder and a client key.
     */
    public Api(String name) {
        this.name = name;
    }

    /** The API's name. */
    public final String set() {
        return name;
    }
}
