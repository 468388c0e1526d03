// Stand-in for the Play services Task: completes once; continuations run on the completing thread.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task {
   boolean complete;
   Object result;
   Exception exception;
   final ArrayList<Runnable> waiting = new ArrayList<>();

   synchronized void complete(Object result, Exception exception) {
      if (complete) {
         throw new IllegalStateException("Task is already complete");
      }
      this.result = result;
      this.exception = exception;
      complete = true;
      waiting.forEach(Runnable::run);
   }

   synchronized void whenDone(Runnable action) {
      if (complete) {
         action.run();
      } else {
         waiting.add(action);
      }
   }

   public boolean isSuccessful() {
      return complete && exception == null;
   }

   public Object getResult() {
      // A failed task throws IllegalStateException here; Play services throws
      // RuntimeExecutionException wrapping the failure.
      if (!isSuccessful()) {
         throw new IllegalStateException("Task has no result", exception);
      }
      return result;
   }

   public Exception getException() {
      return exception;
   }

   public Task continueWithTask(Continuation continuation) {
      Task next = new Task();
      whenDone(() -> {
         try {
            Task task = (Task) continuation.then(this);
            task.whenDone(() -> next.complete(task.result, task.exception));
         } catch (Exception e) {
            next.complete(null, e);
         }
      });
      return next;
   }
}
