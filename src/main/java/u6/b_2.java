package u6;

import app.state.TaggedHolder;
import java.nio.ByteBuffer;

public final class b_2 implements xa.d_2 {
   final TaggedHolder holder;
   final xa.b_2 handler;

   public b_2(TaggedHolder holder, xa.b_2 handler) {
      this.holder = holder;
      this.handler = handler;
   }

   public void a(ByteBuffer message, xa.e_2 reply) {
      xa.m_2 codec = (xa.m_2) holder.third;
      handler.a(codec.b(message), r -> reply.a(codec.a(r)));
   }
}
