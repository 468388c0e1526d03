// Stand-in for Firebase's executors registrar: three lazily made, shared scheduled executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
   public static final Lazy BG_EXECUTOR = new Lazy(4), LITE_EXECUTOR = new Lazy(8), BLOCKING_EXECUTOR = new Lazy(2);

   public static final class Lazy {
      final int threads;
      ScheduledExecutorService executor;

      Lazy(int threads) {
         this.threads = threads;
      }

      public synchronized ScheduledExecutorService get() {
         if (executor == null) {
            // Default thread factories here; Firebase's registrar names its pool threads and sets
            // their priority.
            executor = Executors.newScheduledThreadPool(threads);
         }
         return executor;
      }
   }
}
