/*
 * Listener that receives the Exception of a failed operation.
 */
package com.huawei.hmf.tasks;

public abstract interface OnFailureListener
{
  public abstract void onFailure(Exception exception);
}
