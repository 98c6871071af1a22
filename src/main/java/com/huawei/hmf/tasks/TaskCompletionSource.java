/*
 * Lets a producer complete a Task that it owns. getTask hands the TaskImpl to consumers, and
 * setResult or setException completes it.
 */
package com.huawei.hmf.tasks;

import com.huawei.hmf.tasks.impl.TaskImpl;

public class TaskCompletionSource<TResult>
{
  /**
   * A single final task per source, so every getTask call returns the same object.
   */
  private final TaskImpl<TResult> task = new TaskImpl<>();
  
  public TaskCompletionSource() {}
  
  public TaskCompletionSource(MainThread mainThread)
  {
    mainThread.post(new Runnable()
    {
      @Override
      public void run()
      {
        TaskCompletionSource.this.task.cancel();
      }
    });
  }
  
  public Task<TResult> getTask()
  {
    return this.task;
  }
  
  public void setException(Exception exception)
  {
    this.task.setException(exception);
  }
  
  public void setResult(TResult result)
  {
    this.task.setResult(result);
  }
}
