/*
 * Common supertype for outcomes; callers read the Status through goto__4.
 */
package com.google.android.gms.common.api;

/**
 * Anything that exposes a Status; Status implements this by returning itself.
 */
public interface Result
{
  public abstract Status goto__4();
}
