package g;

import app.state.TaggedHolder;

// Kind 25 acknowledges "flutter/accessibility" messages: the holder keeps no listener to pass them to.
public final class a_2 implements xa.b_2 {
   public a_2(TaggedHolder holder, int kind) {
   }

   public void a(Object message, xa.c_2 reply) {
      reply.a(null);
   }
}
