/*
 * Declares the read side of a one-shot asynchronous result. It offers state queries, getters for
 * the result and the exception, and success and failure listeners that take an optional Activity
 * or Executor. Every add method returns a Task so calls can be chained, and TaskImpl supplies the
 * behaviour.
 */
package com.huawei.hmf.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Consumer side of an asynchronous result. A task completes once, with a result or an exception.
 */
public abstract class Task<TResult>
{
  public abstract boolean isComplete();

  public abstract boolean isSuccessful();

  public abstract boolean isCanceled();

  /**
   * In TaskImpl this wraps any stored exception, cancellation included, in a RuntimeException.
   */
  public abstract TResult getResult();

  /**
   * Throws the task's exception when it is of the given type.
   */
  public abstract <E extends Throwable> TResult getResultThrowException(Class<E> type)
    throws E;

  public abstract Exception getException();

  public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

  public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult> listener);

  public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener);

  public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

  public abstract Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener);

  public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);
}
