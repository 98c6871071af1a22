/*
 * Starts a callable on the given executor and returns a TaskImpl that the runnable completes from
 * the executor's thread.
 */
package com.huawei.hmf.tasks.impl;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.huawei.hmf.tasks.Task;

/**
 * Runs a callable on an executor and completes a task with its value or its exception.
 */
public class TaskFactory
{
  public <TResult> Task<TResult> call(Executor executor, final Callable<TResult> callable)
  {
    final TaskImpl<TResult> task = new TaskImpl<>();
    try {
      executor.execute(new Runnable() {
        @Override
        public void run()
        {
          try {
            task.setResult(callable.call());
          } catch (Exception e) {
            task.setException(e);
          }
        }
      });
    } catch (Exception e) {
      // If execute itself throws, for example on rejection, the task completes with that exception
      // and the caller gets no exception.
      task.setException(e);
    }
    return task;
  }
}
