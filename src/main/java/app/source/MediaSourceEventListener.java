/*
 * Receives load lifecycle events for a window and period: start, cancel, retry, error, completion
 * and data recovery. Every call carries the window index, period id and load data. Most also carry
 * the load event info, and errors add the IOException and whether the load was canceled.
 */
package app.source;

import java.io.IOException;

public interface MediaSourceEventListener {
   void forwardLoadStarted(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData);

   void forwardLoadCanceled(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData);

   void forwardLoadRetry(int windowIndex, MediaPeriodId periodId, LoadEventInfo eventInfo, MediaLoadData loadData);

   void forwardLoadError(int windowIndex, MediaPeriodId periodId, LoadEventInfo eventInfo, MediaLoadData loadData, IOException error, boolean wasCanceled);

   void forwardLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadEventInfo eventInfo, MediaLoadData loadData);

   void forwardDataRecovered(int windowIndex, MediaPeriodId periodId, LoadEventInfo eventInfo, MediaLoadData loadData);
}
