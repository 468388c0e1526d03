package r2;

import java.io.IOException;
import java.util.List;

public final class j0_2 {
   public final List c;
   public final int a;
   public final f0_2 b;

   public j0_2(List listeners, int windowIndex, f0_2 periodId) {
      c = listeners;
      a = windowIndex;
      b = periodId;
   }

   public void b(b0_2 data) {
      for (Object l : c) ((k0_2) l).forwardLoadStarted(a, b, data);
   }

   public void o(b0_2 data) {
      for (Object l : c) ((k0_2) l).forwardLoadCanceled(a, b, data);
   }

   public void h(w_2 info, b0_2 data) {
      for (Object l : c) ((k0_2) l).forwardLoadRetry(a, b, info, data);
   }

   public void k(w_2 info, b0_2 data, IOException error, boolean wasCanceled) {
      for (Object l : c) ((k0_2) l).forwardLoadError(a, b, info, data, error, wasCanceled);
   }

   public void e(w_2 info, b0_2 data) {
      for (Object l : c) ((k0_2) l).forwardLoadCompleted(a, b, info, data);
   }

   public void n(w_2 info, b0_2 data) {
      for (Object l : c) ((k0_2) l).forwardDataRecovered(a, b, info, data);
   }
}
