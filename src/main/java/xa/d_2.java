package xa;

import java.nio.ByteBuffer;

public interface d_2 {
   void a(ByteBuffer message, e_2 reply);
}
