/*
 * Listener that receives the result value of a successful operation.
 */
package com.huawei.hmf.tasks;

public abstract interface OnSuccessListener<TResult>
{
  public abstract void onSuccess(TResult result);
}
