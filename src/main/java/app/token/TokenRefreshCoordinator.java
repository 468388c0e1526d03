/*
 * Holds the one RefreshScheduler passed to it.
 */
package app.token;

public final class TokenRefreshCoordinator {
   public final RefreshScheduler scheduler;

   public TokenRefreshCoordinator(RefreshScheduler scheduler) {
      this.scheduler = scheduler;
   }
}
