/*
 * Main-thread abstraction: checks the current thread and posts runnables, returning itself.
 */
package com.huawei.hmf.tasks;

public abstract class MainThread
{
  public abstract boolean isOnMainThread();
  
  public abstract MainThread post(Runnable runnable);
}
