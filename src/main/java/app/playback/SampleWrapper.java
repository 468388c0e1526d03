/*
 * Holds track groups; checkPrepared throws IllegalStateException while they are still null.
 */
package app.playback;

import app.source.TrackGroupSet;

public final class SampleWrapper {
   public TrackGroupSet trackGroups;

   public void checkPrepared() {
      if (trackGroups == null) {
         throw new IllegalStateException("not prepared");
      }
   }
}
