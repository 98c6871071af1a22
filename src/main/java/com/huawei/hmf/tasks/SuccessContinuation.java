/*
 * Turns a successful result into a new Task and may throw.
 */
package com.huawei.hmf.tasks;

public interface SuccessContinuation<TResult, TContinuationResult>
{
  Task<TContinuationResult> then(TResult result)
    throws Exception;
}
