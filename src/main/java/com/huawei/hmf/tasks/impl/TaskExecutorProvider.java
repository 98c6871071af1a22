/*
 * Builds two kinds of executor on request. One posts each runnable to a Handler on the main
 * looper. The other is a cached pool of daemon threads named task-executor. Every call creates a
 * new instance, so a caller that wants a single shared executor has to keep the one it gets.
 */
package com.huawei.hmf.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The executors TaskExecutors holds: one posting to the main thread, one background pool.
 */
public final class TaskExecutorProvider
{
  private TaskExecutorProvider() {}

  public static Executor executor()
  {
    return new Executor() {
      private final Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable command)
      {
        handler.post(command);
      }
    };
  }

  public static ExecutorService executorService()
  {
    return Executors.newCachedThreadPool(new ThreadFactory() {
      @Override
      public Thread newThread(Runnable r)
      {
        Thread thread = new Thread(r, "task-executor");
        // Daemon threads do not keep the JVM alive once the other threads end.
        thread.setDaemon(true);
        return thread;
      }
    });
  }
}
