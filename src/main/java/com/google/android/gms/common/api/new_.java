package com.google.android.gms.common.api;

/**
 * Adds no state; its message is built by set_2 from the status.
 */
public class new_ extends set_2
{
  public new_( Status status )
  {
    super(status);
  }
}
