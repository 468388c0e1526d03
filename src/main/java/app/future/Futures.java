package app.future;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.camera.CameraExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures {
    // Passes the future's outcome to the completer; with propagateCancel, cancelling the
    // completer's future cancels the source.
    public static void propagate(boolean propagateCancel, ListenableFuture future, Completer completer, Executor executor) {
        future.addListener(new CallbackListener(future, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable error) {
                completer.setException(error);
            }
        }), executor);
        if (propagateCancel) {
            completer.addCancellationListener(() -> future.cancel(true), CameraExecutors.directExecutor());
        }
    }

    // The outcome of a done future: its value, or the error it failed with (a cancellation too).
    public static Object getDone(Future future) throws Throwable {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }
}
