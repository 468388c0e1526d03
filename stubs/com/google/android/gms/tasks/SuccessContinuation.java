// Stand-in for the Play services Tasks success continuation: turns a result into the next task.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
   Task then(Object result) throws Exception;
}
