/*
 * Implemented through GoogleApiClient.instance_2, which adds no members of its own.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/**
 * Callbacks for a suspended connection with a cause, and for a hint bundle.
 */
public interface ConnectionCallbacks {

    void onConnectionSuspended(int cause);

    void set(Bundle connectionHint);
}
