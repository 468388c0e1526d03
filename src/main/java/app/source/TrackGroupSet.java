/*
 * Fixed set of track groups backed by the given array itself; get throws for an index outside 0 to
 * length minus 1.
 */
package app.source;

import app.common.TrackGroup;

public final class TrackGroupSet {
   public final int length;
   private final TrackGroup[] groups;

   public TrackGroupSet(TrackGroup... groups) {
      this.groups = groups;
      length = groups.length;
   }

   public TrackGroup get(int index) {
      return groups[index];
   }
}
