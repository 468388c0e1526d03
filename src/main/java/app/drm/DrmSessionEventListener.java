/*
 * Receives DRM session events, each tagged with a window index and media period id: manager
 * errors, session release, keys loaded, removed or restored, and retry count updates.
 */
package app.drm;

import app.source.MediaPeriodId;

public interface DrmSessionEventListener {
   void onDrmSessionManagerError(int windowIndex, MediaPeriodId periodId, Exception error);

   void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId);

   void onDrmKeysLoaded(int windowIndex, MediaPeriodId periodId);

   void onDrmKeysRemoved(int windowIndex, MediaPeriodId periodId);

   void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId);

   void onRetryCountUpdated(int windowIndex, MediaPeriodId periodId, int retryCount);
}
