/*
 * Receives a raw message buffer together with the reply used to answer it.
 */
package app.messaging;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
   void onMessage(ByteBuffer message, BinaryReply reply);
}
