/*
 * Static helper that turns a Status into an exception object. It returns the exception rather than
 * throwing it, leaving the throw to the caller.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;

public class ApiExceptionUtil {
   /**
    * A status for which const__2() is true gets the new_ subtype; every other status gets the
    * plain ApiException.
    */
   public static com.google.android.gms.common.api.ApiException instance(Status status) {
      return status.const__2() ? new com.google.android.gms.common.api.new_(status) : new com.google.android.gms.common.api.ApiException(status);
   }
}
