package k2;

import r2.f0_2;

public interface n_2 {
   void onDrmSessionManagerError(int windowIndex, f0_2 periodId, Exception error);

   void onDrmSessionReleased(int windowIndex, f0_2 periodId);

   void onDrmKeysLoaded(int windowIndex, f0_2 periodId);

   void onDrmKeysRemoved(int windowIndex, f0_2 periodId);

   void onDrmKeysRestored(int windowIndex, f0_2 periodId);

   void onRetryCountUpdated(int windowIndex, f0_2 periodId, int retryCount);
}
