/*
 * Answers one call: success sends [result], error sends [code, message, details], and
 * notImplemented sends a null buffer with no envelope.
 */
package app.messaging;

public final class MethodResult {
   final BinaryReply reply;
   final StandardMethodCodec codec;

   MethodResult(BinaryReply reply, StandardMethodCodec codec) {
      this.reply = reply;
      this.codec = codec;
   }

   public void success(Object result) {
      // Example: success(5) sends the list [5], encoded as tag 08, count 1, then tag 03 and the
      // int 5.
      reply.reply(codec.encodeSuccessEnvelope(result));
   }

   public void error(String code, String message, Object details) {
      reply.reply(codec.encodeErrorEnvelope(code, message, details));
   }

   public void notImplemented() {
      reply.reply(null);
   }
}
