// Stand-in for the Play services Tasks continuation: turns a finished task into the next task.
package com.google.android.gms.tasks;

public interface Continuation {
   Object then(Task task) throws Exception;
}
