/*
 * Converts objects to raw message buffers and back.
 */
package app.messaging;

import java.nio.ByteBuffer;

public interface MessageCodec {
   ByteBuffer encodeMessage(Object message);

   Object decodeMessage(ByteBuffer message);
}
