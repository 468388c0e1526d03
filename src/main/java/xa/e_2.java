package xa;

import java.nio.ByteBuffer;

public interface e_2 {
   void a(ByteBuffer reply);
}
