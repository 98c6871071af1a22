// Stand-in for the Play services API manager: the status given to calls dropped on sign-out and
// the per-client entry that keeps its listener registrations.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class GoogleApiManager {
    public static final Status SIGNED_OUT_STATUS = new Status(4, "signed out before the call finished");

    private GoogleApiManager() {
    }

    /** One connected client and the listener registrations made through it. */
    public static final class ClientEntry<O extends com.google.android.gms.common.api.Api.ApiOptions> {
        private final com.google.android.gms.common.api.Api.Client client;
        private final Map<ListenerKey<?>, return_> registrations = new HashMap<>();

        public ClientEntry(com.google.android.gms.common.api.Api.Client client) {
            this.client = client;
        }

        public final Map<ListenerKey<?>, return_> getRegistrations() {
            return registrations;
        }

        public final com.google.android.gms.common.api.Api.Client getClient() {
            return client;
        }

        /** Drops the client's connection. */
        public final void disconnect() {
            client.disconnect();
        }
    }
}
