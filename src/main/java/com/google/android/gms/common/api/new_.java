package com.google.android.gms.common.api;

/**
 * Adds no state; its message is built by ApiException from the status.
 */
public class new_ extends ApiException
{
  public new_( Status status )
  {
    super(status);
  }
}
