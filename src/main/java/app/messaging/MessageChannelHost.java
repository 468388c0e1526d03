package app.messaging;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageChannelHost implements xa.f_2 {
   final Map<String, xa.d_2> handlers = new ConcurrentHashMap<>();

   public void b(String channel, ByteBuffer message, xa.e_2 reply) {
      xa.d_2 handler = handlers.get(channel);
      xa.e_2 r = reply != null ? reply : x -> {};
      if (handler == null) {
         r.a(null);
      } else {
         handler.a(message, r);
      }
   }

   public void e(String channel, xa.d_2 handler, n8.e_2 taskQueue) {
      g(channel, handler == null ? null : (m, r) -> taskQueue.execute(() -> handler.a(m, r)));
   }

   public void g(String channel, xa.d_2 handler) {
      if (handler == null) {
         handlers.remove(channel);
      } else {
         handlers.put(channel, handler);
      }
   }
}
