/*
 * Immutable group of cues with a start time and a duration; the cue list is held by reference.
 */
package app.text;

import java.util.List;

public final class CuesWithTiming {
   public final List cues;
   public final long startTimeUs;
   public final long durationUs;

   public CuesWithTiming(List cues, long startTimeUs, long durationUs) {
      this.cues = cues;
      this.startTimeUs = startTimeUs;
      this.durationUs = durationUs;
   }
}
