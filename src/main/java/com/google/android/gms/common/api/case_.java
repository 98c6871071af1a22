package com.google.android.gms.common.api;

/**
 * Callback that receives a result whose type implements Result.
 */
public interface case_<R extends Result>
{
  public abstract void instance( R result );
}
