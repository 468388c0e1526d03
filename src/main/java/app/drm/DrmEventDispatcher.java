/*
 * Sends DRM session events to each listener in the list, in list order, and adds this dispatcher's
 * window index and media period id to every call. Each method casts the elements to
 * DrmSessionEventListener. An element of another type, or an exception thrown by a listener, stops
 * delivery to the listeners after it.
 */
package app.drm;

import app.source.MediaPeriodId;
import java.util.List;

public final class DrmEventDispatcher {
   /**
    * The list is kept as passed in, not copied, so later changes to it change which listeners are
    * called.
    */
   public final List listeners;
   public final int windowIndex;
   public final MediaPeriodId mediaPeriodId;

   public DrmEventDispatcher(List listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
   }

   public void drmSessionManagerError(Exception error) {
      for (Object l : listeners) ((DrmSessionEventListener) l).onDrmSessionManagerError(windowIndex, mediaPeriodId, error);
   }

   public void drmSessionReleased() {
      for (Object l : listeners) ((DrmSessionEventListener) l).onDrmSessionReleased(windowIndex, mediaPeriodId);
   }

   public void drmKeysLoaded() {
      for (Object l : listeners) ((DrmSessionEventListener) l).onDrmKeysLoaded(windowIndex, mediaPeriodId);
   }

   public void drmKeysRemoved() {
      for (Object l : listeners) ((DrmSessionEventListener) l).onDrmKeysRemoved(windowIndex, mediaPeriodId);
   }

   public void drmKeysRestored() {
      for (Object l : listeners) ((DrmSessionEventListener) l).onDrmKeysRestored(windowIndex, mediaPeriodId);
   }

   public void retryCountUpdated(int retryCount) {
      for (Object l : listeners) ((DrmSessionEventListener) l).onRetryCountUpdated(windowIndex, mediaPeriodId, retryCount);
   }
}
