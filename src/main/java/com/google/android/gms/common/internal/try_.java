/*
 * Adapts api-layer ConnectionCallbacks to BaseGmsClient's connection callback interface, passing
 * the suspension cause and the connection bundle straight through to the wrapped callbacks.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

final class try_ implements BaseGmsClient.instance_2 {
   private final com.google.android.gms.common.api.internal.ConnectionCallbacks instance;

   try_(com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks) {
      this.instance = callbacks;
   }

   @Override
   public final void onConnectionSuspended(int cause) {
      this.instance.onConnectionSuspended(cause);
   }

   @Override
   public final void set(Bundle bundle) {
      this.instance.set(bundle);
   }
}
