package xa;

import java.nio.ByteBuffer;

public interface m_2 {
   ByteBuffer a(Object message);

   Object b(ByteBuffer message);
}
