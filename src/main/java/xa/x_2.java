package xa;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

// A call is the list [method, arguments]; a reply is [result] on success or [code, message, details] on error.
public final class x_2 {
   public static final x_2 a = new x_2();

   List<?> a(ByteBuffer call) {
      return (List<?>) w_2.a.b(call);
   }

   ByteBuffer b(Object result) {
      return w_2.a.a(Arrays.asList(result));
   }

   ByteBuffer c(String code, String message, Object details) {
      return w_2.a.a(Arrays.asList(code, message, details));
   }
}
