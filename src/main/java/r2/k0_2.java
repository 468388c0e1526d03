package r2;

import java.io.IOException;

public interface k0_2 {
   void forwardLoadStarted(int windowIndex, f0_2 periodId, b0_2 loadData);

   void forwardLoadCanceled(int windowIndex, f0_2 periodId, b0_2 loadData);

   void forwardLoadRetry(int windowIndex, f0_2 periodId, w_2 eventInfo, b0_2 loadData);

   void forwardLoadError(int windowIndex, f0_2 periodId, w_2 eventInfo, b0_2 loadData, IOException error, boolean wasCanceled);

   void forwardLoadCompleted(int windowIndex, f0_2 periodId, w_2 eventInfo, b0_2 loadData);

   void forwardDataRecovered(int windowIndex, f0_2 periodId, w_2 eventInfo, b0_2 loadData);
}
