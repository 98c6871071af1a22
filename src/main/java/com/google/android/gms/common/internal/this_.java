/*
 * Turns a PendingResult into a Task by registering a static_ callback that completes a new
 * TaskCompletionSource. Failures always go through the shared return_ status converter. set yields
 * a Task<Void> whose value is null through switch_, while instance lets the caller convert the
 * result.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;

public class this_ {
   private static final set_2 instance = new return_();

   public static <R extends com.google.android.gms.common.api.Result> com.google.android.gms.tasks.Task<Void> set(com.google.android.gms.common.api.PendingResult<R> pendingResult) {
      return instance(pendingResult, new switch_());
   }

   public static <R extends com.google.android.gms.common.api.Result, T> com.google.android.gms.tasks.Task<T> instance(com.google.android.gms.common.api.PendingResult<R> pendingResult, instance_2<R, T> converter) {
      set_2 statusConverter = this_.instance;
      com.google.android.gms.tasks.TaskCompletionSource taskSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
      pendingResult.instance(new static_(pendingResult, taskSource, converter, statusConverter));
      return taskSource.getTask();
   }

   public interface set_2 {
      com.google.android.gms.common.api.ApiException instance(Status status);
   }

   /**
    * Maps a successful result to the task's value type.
    */
   public interface instance_2<R extends com.google.android.gms.common.api.Result, T> {
      T instance(R result);
   }
}
