package app.messaging;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

// A call is the list [method, arguments]; a reply is [result] on success or [code, message, details] on error.
public final class StandardMethodCodec {
   public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

   List<?> decodeMethodCall(ByteBuffer call) {
      return (List<?>) StandardMessageCodec.INSTANCE.decodeMessage(call);
   }

   ByteBuffer encodeSuccessEnvelope(Object result) {
      return StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList(result));
   }

   ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
      return StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList(code, message, details));
   }
}
