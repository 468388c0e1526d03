/*
 * Binds a call handler to one channel name. Each raw message is decoded as a [method, arguments]
 * list and passed on with a MethodResult that writes the answer into the raw reply.
 */
package app.messaging;

public final class MethodChannel {
   final BinaryMessenger messenger;
   final String name;
   final StandardMethodCodec codec;

   public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec) {
      this.messenger = messenger;
      this.name = name;
      this.codec = codec;
   }

   public void setMethodCallHandler(MethodCallHandler handler) {
      messenger.setMessageHandler(name, (message, reply) -> {
         java.util.List<?> call = codec.decodeMethodCall(message);
         handler.onMethodCall((String) call.get(0), call.get(1), new MethodResult(reply, codec));
      });
   }
}
