package app.future;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.function.Function;

// Once run (after the source is done), completes with the transform of the source's value, or
// with the source's failure.
public final class ChainingFuture extends AbstractFuture<Object> implements Runnable {
    final Function transform;
    final ListenableFuture source;

    public ChainingFuture(Function transform, ListenableFuture source) {
        this.transform = transform;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            set(transform.apply(Futures.getDone(source)));
        } catch (Throwable error) {
            setException(error);
        }
    }
}
