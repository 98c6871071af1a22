/*
 * Callback with a single no-argument hook for cancellation notices.
 */
package com.huawei.hmf.tasks;

public abstract interface CancelCallback
{
  public abstract void onCancel();
}
