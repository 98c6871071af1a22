/*
 * Maps a finished Task to a continuation value and may throw.
 */
package com.huawei.hmf.tasks;

public abstract interface Continuation<TResult, TContinuationResult>
{
  public abstract TContinuationResult then(Task<TResult> task)
    throws Exception;
}
