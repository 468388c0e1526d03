/*
 * Encodes values as UTF-8 JSON text and decodes such text back into org.json values; a null value
 * or a null buffer maps to null both ways.
 */
package app.messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonCodecs implements MessageCodec {
   public static final JsonCodecs instance = new JsonCodecs();

   public ByteBuffer encodeMessage(Object message) {
      if (message == null) {
         return null;
      }
      Object json = JSONObject.wrap(message);
      // Strings are quoted so they stay JSON string literals: hi becomes the four characters "hi",
      // while an Integer 5 becomes 5.
      String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
      return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
   }

   public Object decodeMessage(ByteBuffer message) {
      if (message == null) {
         return null;
      }
      // Reads every remaining byte, which leaves the buffer's position at its limit.
      byte[] bytes = new byte[message.remaining()];
      message.get(bytes);
      try {
         // Only the first JSON value is parsed, and JSON null comes back as JSONObject.NULL rather
         // than Java null.
         return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
      } catch (JSONException e) {
         throw new IllegalArgumentException("Invalid JSON", e);
      }
   }
}
