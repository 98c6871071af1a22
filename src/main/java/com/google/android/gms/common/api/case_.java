package com.google.android.gms.common.api;

/**
 * Callback that receives a result whose type implements import_.
 */
public interface case_<R extends import_>
{
  public abstract void instance( R result );
}
