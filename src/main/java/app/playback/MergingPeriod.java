/*
 * Groups SampleWrappers with the LoadableSource to call back. pendingCount starts at the wrapper
 * count, which is 0 when none are given. trackGroupSet stays null until it is assigned.
 */
package app.playback;

import app.source.LoadableSource;
import app.source.TrackGroupSet;

public final class MergingPeriod {
   public final LoadableSource callback;
   public final SampleWrapper[] wrappers;
   public int pendingCount;
   public TrackGroupSet trackGroupSet;

   public MergingPeriod(LoadableSource callback, SampleWrapper... wrappers) {
      this.callback = callback;
      this.wrappers = wrappers;
      pendingCount = wrappers.length;
   }
}
