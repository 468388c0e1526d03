/*
 * Routes raw messages by channel name, with handlers set per channel and optionally run through a
 * TaskQueue.
 */
package app.messaging;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
   void send(String channel, ByteBuffer message, BinaryReply reply);

   void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue);

   void setMessageHandler(String channel, BinaryMessageHandler handler);
}
