/*
 * Completes a Task from a PendingResult's status callback. If protected__2 is true on the status,
 * it reads the result with a zero wait and sets the task's value to the converter's output.
 * Otherwise it fails the task with the ApiException that the status converter builds.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

final class static_ implements com.google.android.gms.common.api.PendingResult.instance_2 {
   private final com.google.android.gms.tasks.TaskCompletionSource set;
   private final com.google.android.gms.common.api.PendingResult instance;
   private final this_.instance_2 else__4;
   private final this_.set_2 goto__4;

   static_(com.google.android.gms.common.api.PendingResult pendingResult, com.google.android.gms.tasks.TaskCompletionSource taskSource, this_.instance_2 converter, this_.set_2 statusConverter) {
      this.instance = pendingResult;
      this.set = taskSource;
      this.else__4 = converter;
      this.goto__4 = statusConverter;
   }

   @Override
   public final void instance(Status status) {
      if (status.protected__2()) {
         com.google.android.gms.common.api.Result result = this.instance.set(0L, TimeUnit.MILLISECONDS);
         this.set.setResult(this.else__4.instance(result));
      } else {
         this.set.setException(this.goto__4.instance(status));
      }
   }
}
