/*
 * Sends load events to a list of listeners, stamping each call with the window index and period id
 * fixed at construction. Each method walks the same list in order and forwards its arguments
 * unchanged to the matching MediaSourceEventListener method.
 */
package app.source;

import java.io.IOException;
import java.util.List;

public final class MediaSourceEventDispatcher {
   /**
    * The list is held by reference. With CompositeMediaSource's CopyOnWriteArrayList, a listener
    * added during a dispatch is not seen by the loop already running.
    */
   public final List listeners;
   public final int windowIndex;
   public final MediaPeriodId mediaPeriodId;

   public MediaSourceEventDispatcher(List listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
   }

   public void loadStarted(MediaLoadData data) {
      // Each entry is cast to MediaSourceEventListener, so an entry of another type throws
      // ClassCastException and the listeners after it miss that event.
      for (Object l : listeners) ((MediaSourceEventListener) l).forwardLoadStarted(windowIndex, mediaPeriodId, data);
   }

   public void loadCanceled(MediaLoadData data) {
      for (Object l : listeners) ((MediaSourceEventListener) l).forwardLoadCanceled(windowIndex, mediaPeriodId, data);
   }

   public void loadRetry(LoadEventInfo info, MediaLoadData data) {
      for (Object l : listeners) ((MediaSourceEventListener) l).forwardLoadRetry(windowIndex, mediaPeriodId, info, data);
   }

   public void loadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
      for (Object l : listeners) ((MediaSourceEventListener) l).forwardLoadError(windowIndex, mediaPeriodId, info, data, error, wasCanceled);
   }

   public void loadCompleted(LoadEventInfo info, MediaLoadData data) {
      for (Object l : listeners) ((MediaSourceEventListener) l).forwardLoadCompleted(windowIndex, mediaPeriodId, info, data);
   }

   public void dataRecovered(LoadEventInfo info, MediaLoadData data) {
      for (Object l : listeners) ((MediaSourceEventListener) l).forwardDataRecovered(windowIndex, mediaPeriodId, info, data);
   }
}
