// Stand-in for the Play services API manager: the status given to calls dropped on sign-out and
// the per-client entry that keeps its listener registrations.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class continue_ {
    public static final Status const__2 = new Status(4, "signed out before the call finished");

    private continue_() {
    }

    /** One connected client and the listener registrations made through it. */
    public static final class instance_2<O extends com.google.android.gms.common.api.Api.ApiOptions> {
        private final com.google.android.gms.common.api.Api.Client client;
        private final Map<catch_<?>, return_> registrations = new HashMap<>();

        public instance_2(com.google.android.gms.common.api.Api.Client client) {
            this.client = client;
        }

        public final Map<catch_<?>, return_> go() {
            return registrations;
        }

        public final com.google.android.gms.common.api.Api.Client const__2() {
            return client;
        }

        /** Drops the client's connection. */
        public final void volatile__2() {
            client.disconnect();
        }
    }
}
