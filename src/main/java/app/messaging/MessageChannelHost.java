/*
 * Keeps one BinaryMessageHandler per channel in a concurrent map and runs each send on the
 * caller's thread. A channel with no handler is answered at once with a null reply.
 */
package app.messaging;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageChannelHost implements BinaryMessenger {
   final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

   public void send(String channel, ByteBuffer message, BinaryReply reply) {
      BinaryMessageHandler handler = handlers.get(channel);
      // A null reply becomes a no-op, so a handler can always answer.
      BinaryReply r = reply != null ? reply : x -> {};
      if (handler == null) {
         r.reply(null);
      } else {
         handler.onMessage(message, r);
      }
   }

   public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
      // The wrapper passes each message on through taskQueue.execute. A null handler stays null,
      // so the channel is cleared.
      setMessageHandler(channel, handler == null ? null : (m, r) -> taskQueue.execute(() -> handler.onMessage(m, r)));
   }

   public void setMessageHandler(String channel, BinaryMessageHandler handler) {
      // ConcurrentHashMap rejects null values, so a null handler means removal.
      if (handler == null) {
         handlers.remove(channel);
      } else {
         handlers.put(channel, handler);
      }
   }
}
