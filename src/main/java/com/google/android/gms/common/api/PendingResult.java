/*
 * Declares the waiting contract only; PendingResults builds completed instances through
 * BasePendingResult.
 */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/**
 * Abstract pending result: set takes a time limit and returns R, and instance registers a status
 * listener.
 */
public abstract class PendingResult<R extends Result>
{

  public PendingResult()
  {
  }

  public abstract void instance( instance_2 listener );

  public abstract R set( long l, TimeUnit timeunit );

  /**
   * Callback type that instance registers; it receives only a Status.
   */
  public static interface instance_2
  {
    void instance( Status status );
  }

}
