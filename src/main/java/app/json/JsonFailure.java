/*
 * An unchecked exception carrying a message; the default fallback encoder throws it.
 */
package app.json;

public class JsonFailure extends RuntimeException {
   public JsonFailure(String message) {
      super(message);
   }
}
