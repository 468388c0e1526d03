/*
 * Abstract base holding a public clock time and a refresh(force) method for subclasses to
 * implement.
 */
package app.player;

public abstract class PlaybackController {
   public long clockTimeUs;

   public abstract void refresh(boolean force);
}
