package i7;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

// A listenable future: listeners run on their executor once it is done, however it ended.
public class b_2 extends CompletableFuture<Object> {
    public void a(Runnable listener, Executor executor) {
        whenCompleteAsync((result, error) -> listener.run(), executor);
    }

    // The outcome of a done future: its value, or the error it failed with (a cancellation too).
    public Object g() throws Throwable {
        try {
            return get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }
}
