// Stand-in for the Play services auth entry point: the sign-in API descriptor and the credentials
// options (a log session id, handed to the service as a Bundle).
package com.google.android.gms.auth.api;

import android.os.Bundle;

public final class Auth {
    public static final com.google.android.gms.common.api.Api<?> signInApi =
            new com.google.android.gms.common.api.Api<>("Google sign-in");

    public static class AuthCredentialsOptions {
        public static final AuthCredentialsOptions DEFAULT = new AuthCredentialsOptions(null);

        private final String logSessionId;

        private AuthCredentialsOptions(String logSessionId) {
            this.logSessionId = logSessionId;
        }

        public final Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("session", logSessionId);
            return bundle;
        }

        public static class Builder {
            private String logSessionId;

            public Builder(AuthCredentialsOptions options) {
                this.logSessionId = options.logSessionId;
            }

            public Builder setLogSessionId(String logSessionId) {
                this.logSessionId = logSessionId;
                return this;
            }

            public AuthCredentialsOptions build() {
                return new AuthCredentialsOptions(logSessionId);
            }
        }
    }
}
