package e0;

import java.util.function.Function;

// Once run (after the source is done), completes with the transform of the source's value, or
// with the source's failure.
public final class c_2 extends i7.b_2 implements Runnable {
    final Function transform;
    final i7.b_2 source;

    public c_2(Function transform, i7.b_2 source) {
        this.transform = transform;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            complete(transform.apply(source.g()));
        } catch (Throwable error) {
            completeExceptionally(error);
        }
    }
}
