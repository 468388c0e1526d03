/*
 * Holds what a token refresher needs: an Android Handler, the refresh task, a delay and a next
 * refresh time, plus one shared verbose logger tagged TokenRefresher.
 */
package app.token;

import android.os.Handler;

import app.logging.TagLogger;

public final class RefreshScheduler {
   public static final TagLogger logger = new TagLogger("TokenRefresher");
   public long delaySeconds;
   public long nextRefreshTimeMillis;
   public final Handler handler;
   public final Runnable refreshTask;

   public RefreshScheduler(Handler handler, Runnable refreshTask) {
      this.handler = handler;
      this.refreshTask = refreshTask;
   }
}
