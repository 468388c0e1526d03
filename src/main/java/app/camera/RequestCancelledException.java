/*
 * A checked exception for a cancelled request that keeps its message and cause.
 */
package app.camera;

public final class RequestCancelledException extends Exception {
    public RequestCancelledException(String message, Throwable cause) {
        super(message, cause);
    }
}
