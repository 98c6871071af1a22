// Stand-in for the Play services auth entry point's proxy API descriptor, whose scopes AuthClient
// looks up in its request.
package com.google.android.gms.auth.api;

public final class AuthProxy {
    public static final com.google.android.gms.common.api.Api<?> API =
            new com.google.android.gms.common.api.Api<>("auth proxy");
}
