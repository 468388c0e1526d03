/*
 * Adapts an object-level MessageHandler to raw buffers. Each message is decoded with the codec
 * read from holder.third at that moment, and the handler's answer is encoded with that same codec
 * before it goes back.
 */
package app.messaging;

import app.state.TaggedHolder;
import java.nio.ByteBuffer;

public final class IncomingMessageHandler implements BinaryMessageHandler {
   final TaggedHolder holder;
   final MessageHandler handler;

   public IncomingMessageHandler(TaggedHolder holder, MessageHandler handler) {
      this.holder = holder;
      this.handler = handler;
   }

   public void onMessage(ByteBuffer message, BinaryReply reply) {
      MessageCodec codec = (MessageCodec) holder.third;
      handler.onMessage(codec.decodeMessage(message), r -> reply.reply(codec.encodeMessage(r)));
   }
}
