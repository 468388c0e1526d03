package k2;

import java.util.List;
import r2.f0_2;

public final class m_2 {
   public final List c;
   public final int a;
   public final f0_2 b;

   public m_2(List listeners, int windowIndex, f0_2 periodId) {
      c = listeners;
      a = windowIndex;
      b = periodId;
   }

   public void e(Exception error) {
      for (Object l : c) ((n_2) l).onDrmSessionManagerError(a, b, error);
   }

   public void c() {
      for (Object l : c) ((n_2) l).onDrmSessionReleased(a, b);
   }

   public void a() {
      for (Object l : c) ((n_2) l).onDrmKeysLoaded(a, b);
   }

   public void f() {
      for (Object l : c) ((n_2) l).onDrmKeysRemoved(a, b);
   }

   public void b() {
      for (Object l : c) ((n_2) l).onDrmKeysRestored(a, b);
   }

   public void d(int retryCount) {
      for (Object l : c) ((n_2) l).onRetryCountUpdated(a, b, retryCount);
   }
}
