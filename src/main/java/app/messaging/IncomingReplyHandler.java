/*
 * Turns a raw reply into an object for the callback, decoding it with the codec read from
 * holder.third when the reply arrives.
 */
package app.messaging;

import app.state.TaggedHolder;
import java.nio.ByteBuffer;

public final class IncomingReplyHandler implements BinaryReply {
   final TaggedHolder holder;
   final Reply callback;

   public IncomingReplyHandler(TaggedHolder holder, Reply callback) {
      this.holder = holder;
      this.callback = callback;
   }

   public void reply(ByteBuffer reply) {
      callback.reply(((MessageCodec) holder.third).decodeMessage(reply));
   }
}
