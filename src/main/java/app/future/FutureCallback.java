/*
 * Receives a future's outcome: the value on success, or the error on failure.
 */
package app.future;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
