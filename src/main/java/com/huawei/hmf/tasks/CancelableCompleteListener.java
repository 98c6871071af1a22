/*
 * Completion listener that can also be told to cancel itself.
 */
package com.huawei.hmf.tasks;

public abstract interface CancelableCompleteListener<TResult>
{
  public abstract void cancel();
  
  public abstract void onComplete(Task<TResult> task);
}
