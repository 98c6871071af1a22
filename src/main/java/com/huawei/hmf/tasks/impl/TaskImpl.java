/*
 * Keeps the completion state under one lock, together with a list of deferred runnables. Each
 * completing method updates the state inside the lock and then calls runPending outside it.
 * runPending copies and clears the list before running it, so listener code never runs while the
 * lock is held. whenComplete either queues a runnable or runs it at once, wrapping it first so the
 * action is handed to an executor when one is given.
 */
package com.huawei.hmf.tasks.impl;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

/**
 * The task behind TaskCompletionSource. The first of setResult, setException or cancel completes
 * it; later calls are ignored. Listeners added before completion run when it completes, those
 * added after run at once; each runs on its executor, or on the completing thread without one.
 */
public class TaskImpl<TResult> extends Task<TResult>
{
  private final Object lock = new Object();
  private boolean complete;
  private boolean canceled;
  private TResult result;
  private Exception exception;
  private final List<Runnable> pending = new ArrayList<>();

  @Override
  public boolean isComplete()
  {
    synchronized (lock) {
      return complete;
    }
  }

  @Override
  public boolean isSuccessful()
  {
    synchronized (lock) {
      // cancel also stores an exception, so a canceled task is never successful. A completed task
      // with no exception counts as successful even when its result is null.
      return complete && !canceled && exception == null;
    }
  }

  @Override
  public boolean isCanceled()
  {
    synchronized (lock) {
      return canceled;
    }
  }

  @Override
  public TResult getResult()
  {
    synchronized (lock) {
      if (exception != null) {
        // A stored exception, including the CancellationException set by cancel, is wrapped rather
        // than rethrown, so callers see a RuntimeException. Before completion this returns null.
        throw new RuntimeException(exception);
      }
      return result;
    }
  }

  @Override
  public <E extends Throwable> TResult getResultThrowException(Class<E> type) throws E
  {
    synchronized (lock) {
      // Only an exception of the requested type escapes as itself; any other exception falls
      // through to getResult and is wrapped. The lock is re-entrant, so the nested call does not
      // block.
      if (type != null && type.isInstance(exception)) {
        throw type.cast(exception);
      }
      return getResult();
    }
  }

  @Override
  public Exception getException()
  {
    synchronized (lock) {
      return exception;
    }
  }

  public void setResult(TResult value)
  {
    synchronized (lock) {
      // Any later completion returns here, so the first value wins. setException(null) would
      // complete the task with no exception, and it would then count as successful.
      if (complete) {
        return;
      }
      result = value;
      complete = true;
    }
    runPending();
  }

  public void setException(Exception value)
  {
    synchronized (lock) {
      if (complete) {
        return;
      }
      exception = value;
      complete = true;
    }
    runPending();
  }

  public boolean cancel()
  {
    synchronized (lock) {
      if (complete) {
        return false;
      }
      canceled = true;
      exception = new CancellationException("task canceled");
      complete = true;
    }
    runPending();
    return true;
  }

  private void runPending()
  {
    List<Runnable> toRun;
    synchronized (lock) {
      // Every runnable queued before completion was added under the lock while complete was false.
      // This copy is taken after complete was set, so it always contains them, and clearing the
      // list means each runnable runs only once.
      toRun = new ArrayList<>(pending);
      pending.clear();
    }
    for (Runnable r : toRun) {
      r.run();
    }
  }

  private void whenComplete(final Executor executor, final Runnable action)
  {
    // With an executor, the queued item only hands the action off, and the action itself runs
    // later on that executor.
    Runnable run = executor == null ? action : new Runnable() {
      @Override
      public void run()
      {
        executor.execute(action);
      }
    };
    synchronized (lock) {
      if (!complete) {
        pending.add(run);
        return;
      }
    }
    run.run();
  }

  @Override
  public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener)
  {
    return addOnSuccessListener((Executor) null, listener);
  }

  @Override
  public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult> listener)
  {
    // The Activity argument is unused, so this behaves exactly like registering with no executor.
    return addOnSuccessListener((Executor) null, listener);
  }

  @Override
  public Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<TResult> listener)
  {
    whenComplete(executor, new Runnable() {
      @Override
      public void run()
      {
        if (isSuccessful()) {
          // Reads the field directly instead of calling getResult; isSuccessful has already
          // confirmed that no exception is stored.
          listener.onSuccess(result);
        }
      }
    });
    return this;
  }

  @Override
  public Task<TResult> addOnFailureListener(OnFailureListener listener)
  {
    return addOnFailureListener((Executor) null, listener);
  }

  @Override
  public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener)
  {
    return addOnFailureListener((Executor) null, listener);
  }

  @Override
  public Task<TResult> addOnFailureListener(Executor executor, final OnFailureListener listener)
  {
    whenComplete(executor, new Runnable() {
      @Override
      public void run()
      {
        if (!isSuccessful()) {
          // Also runs after cancellation, and then receives the CancellationException that cancel
          // stored.
          listener.onFailure(getException());
        }
      }
    });
    return this;
  }
}
