package xa;

import app.state.TaggedHolder;
import java.nio.ByteBuffer;

public final class a_2 implements e_2 {
   final TaggedHolder holder;
   final c_2 callback;

   public a_2(TaggedHolder holder, c_2 callback) {
      this.holder = holder;
      this.callback = callback;
   }

   public void a(ByteBuffer reply) {
      callback.a(((m_2) holder.third).b(reply));
   }
}
