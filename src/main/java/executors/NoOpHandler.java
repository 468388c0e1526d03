/*
 * Executor with a single instance that runs each task at once on the calling thread.
 */
package executors;

import java.util.concurrent.Executor;

public enum NoOpHandler implements Executor {
   INSTANCE;

   @Override
   public void execute(Runnable task) {
      task.run();
   }
}
