/*
 * Listener that receives the Task passed to onComplete.
 */
package com.huawei.hmf.tasks;

public abstract interface OnCompleteListener<TResult>
{
  public abstract void onComplete(Task<TResult> task);
}
