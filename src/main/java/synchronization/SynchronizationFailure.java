/*
 * Unchecked exception that carries a message and the failure that caused it.
 */
package synchronization;

public final class SynchronizationFailure extends RuntimeException {
   public SynchronizationFailure(String message, Throwable cause) {
      super(message, cause);
   }
}
