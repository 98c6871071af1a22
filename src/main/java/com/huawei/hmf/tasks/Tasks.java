/*
 * Runs a Callable on the shared ExecutorService from TaskExecutors through one static TaskFactory
 * and returns its Task.
 */
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;
import com.huawei.hmf.tasks.impl.TaskFactory;

public class Tasks
{
  private static TaskFactory taskFactory = new TaskFactory();
  
  public static <TResult> Task<TResult> call(Callable<TResult> callable)
  {
    return taskFactory.call(TaskExecutors.getExecutorService(), callable);
  }
}
