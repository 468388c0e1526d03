/*
 * A checked exception that carries only a message.
 */
package app.auth;

public class NetworkFailure extends Exception {
   public NetworkFailure(String message) {
      super(message);
   }
}
