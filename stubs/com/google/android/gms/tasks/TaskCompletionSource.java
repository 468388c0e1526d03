// Stand-in for the Play services TaskCompletionSource: the producer side of a task.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
   final Task task = new Task();

   public void setResult(Object result) {
      task.complete(result, null);
   }

   public Task getTask() {
      return task;
   }
}
