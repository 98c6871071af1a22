// Stand-in for the Play services auth entry point: the sign-in API descriptor and the credentials
// options (a log session id, handed to the service as a Bundle).
package com.google.android.gms.auth.api;

import android.os.Bundle;

public final class instance_2 {
    public static final com.google.android.gms.common.api.Api<?> signInApi =
            new com.google.android.gms.common.api.Api<>("Google sign-in");

    public static class instance_3 {
        public static final instance_3 super__4 = new instance_3(null);

        private final String logSessionId;

        private instance_3(String logSessionId) {
            this.logSessionId = logSessionId;
        }

        public final Bundle instance() {
            Bundle bundle = new Bundle();
            bundle.putString("session", logSessionId);
            return bundle;
        }

        public static class instance_4 {
            private String logSessionId;

            public instance_4(instance_3 options) {
                this.logSessionId = options.logSessionId;
            }

            public instance_4 instance(String logSessionId) {
                this.logSessionId = logSessionId;
                return this;
            }

            public instance_3 set() {
                return new instance_3(logSessionId);
            }
        }
    }
}
