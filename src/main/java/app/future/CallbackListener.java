/*
 * Runs as a listener once the future is done: getDone's value goes to onSuccess, and any
 * throwable, a cancellation included, goes to onFailure. onSuccess runs outside the try, so an
 * exception it throws never reaches onFailure.
 */
package app.future;

import com.google.common.util.concurrent.ListenableFuture;

// Hands a done future's outcome to its callback.
public final class CallbackListener implements Runnable {
    final ListenableFuture future;
    final FutureCallback callback;

    public CallbackListener(ListenableFuture future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (Throwable error) {
            callback.onFailure(error);
            return;
        }
        callback.onSuccess(value);
    }
}
