package sdk.set.tasks.instance.impl;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import sdk.set.tasks.instance.Task;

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
      task.setException(e);
    }
    return task;
  }
}
