/*
 * Singleton holding two shared executors, each taken once from TaskExecutorProvider. The plain
 * Executor is public, while the ExecutorService is visible only inside this package, where
 * Tasks.call uses it.
 */
package com.huawei.hmf.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import com.huawei.hmf.tasks.impl.TaskExecutorProvider;

public final class TaskExecutors
{
  private static final TaskExecutors INSTANCE = new TaskExecutors();
  private final Executor executor;
  private final ExecutorService executorService = TaskExecutorProvider.executorService();
  
  private TaskExecutors()
  {
    this.executor = TaskExecutorProvider.executor();
  }
  
  public static Executor getExecutor()
  {
    return INSTANCE.executor;
  }
  
  static ExecutorService getExecutorService()
  {
    return INSTANCE.executorService;
  }
}
