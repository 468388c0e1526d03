package xa;

import java.nio.ByteBuffer;

public interface f_2 {
   void b(String channel, ByteBuffer message, e_2 reply);

   void e(String channel, d_2 handler, n8.e_2 taskQueue);

   void g(String channel, d_2 handler);
}
