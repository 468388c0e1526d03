/*
 * Holds one final status code, set by the constructor.
 */
package app.connection;

public final class ConnectionOutcome {
   public final int statusCode;

   public ConnectionOutcome(int statusCode) {
      this.statusCode = statusCode;
   }
}
