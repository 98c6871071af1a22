/*
 * GoogleApiClient.set_2 extends this without adding anything.
 */
package com.google.android.gms.common.api.internal;

/**
 * Single callback that receives a connection result.
 */
public interface OnConnectionFailedListener {

    void instance(com.google.android.gms.common.ConnectionResult connectionResult);
}
