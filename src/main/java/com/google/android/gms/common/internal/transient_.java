/*
 * Adapts an api-layer OnConnectionFailedListener to BaseGmsClient's failure callback, passing each
 * ConnectionResult unchanged to the wrapped listener.
 */
package com.google.android.gms.common.internal;

final class transient_ implements BaseGmsClient.set_2 {
   private final com.google.android.gms.common.api.internal.OnConnectionFailedListener instance;

   transient_(com.google.android.gms.common.api.internal.OnConnectionFailedListener listener) {
      this.instance = listener;
   }

   @Override
   public final void instance(com.google.android.gms.common.ConnectionResult result) {
      this.instance.instance(result);
   }
}
