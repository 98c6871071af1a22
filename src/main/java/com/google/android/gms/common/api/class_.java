/*
 * Empty abstract base, generic over a Result subtype, with a no-argument constructor.
 */
package com.google.android.gms.common.api;

public abstract class class_<R extends Result>
{
  public class_()
  {
  }
}
