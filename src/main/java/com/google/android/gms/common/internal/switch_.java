/*
 * Result converter that maps every result to null, for Task<Void> callers.
 */
package com.google.android.gms.common.internal;

final class switch_ implements this_.instance_2 {
   switch_() {
   }

   @Override
   public final Object instance(com.google.android.gms.common.api.Result result) {
      return null;
   }
}
