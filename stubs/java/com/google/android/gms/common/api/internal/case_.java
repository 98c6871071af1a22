// Stand-in for the Play services sign-in connection listener type handed to a client.
package com.google.android.gms.common.api.internal;

public interface case_ {
}
