// Stand-in for the shaded protobuf runtime's InvalidProtocolBufferException: malformed wire bytes.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
   public InvalidProtocolBufferException(String message) {
      super(message);
   }
}
