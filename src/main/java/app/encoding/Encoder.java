/*
 * Writes one value's JSON content through the given stream encoder.
 */
package app.encoding;

import java.io.IOException;

public interface Encoder {
   void encode(Object value, JsonStreamEncoder out) throws IOException;
}
