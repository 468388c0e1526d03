package r2;

import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
   public final j0_2 c = new j0_2(new CopyOnWriteArrayList(), 0, null);
   public final k2.m_2 d = new k2.m_2(new CopyOnWriteArrayList(), 0, null);

   public j0_2 a(f0_2 periodId) {
      return new j0_2(c.c, 0, periodId);
   }

   public f0_2 t(Object childId, f0_2 periodId) {
      return periodId;
   }

   public int v(int windowIndex, Object childId) {
      return windowIndex;
   }

   public long u(Object childId, long mediaTimeMs) {
      return mediaTimeMs;
   }
}
