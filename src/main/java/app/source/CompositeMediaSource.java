/*
 * Base for a source built from child sources. It owns a media event dispatcher and a DRM event
 * dispatcher, each on its own copy-on-write listener list with window 0 and no period. Its
 * child-mapping methods return the window index, period id and media time unchanged.
 */
package app.source;

import app.drm.DrmEventDispatcher;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeMediaSource {
   public final MediaSourceEventDispatcher eventDispatcher = new MediaSourceEventDispatcher(new CopyOnWriteArrayList(), 0, null);
   public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList(), 0, null);

   public MediaSourceEventDispatcher createEventDispatcher(MediaPeriodId periodId) {
      // The new dispatcher shares the base listener list, so it also reaches listeners added
      // later; its window index stays 0.
      return new MediaSourceEventDispatcher(eventDispatcher.listeners, 0, periodId);
   }

   public MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object childId, MediaPeriodId periodId) {
      return periodId;
   }

   public int getWindowIndexForChildWindowIndex(int windowIndex, Object childId) {
      return windowIndex;
   }

   public long getMediaTimeForChildMediaTime(Object childId, long mediaTimeMs) {
      return mediaTimeMs;
   }
}
