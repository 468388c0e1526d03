package d0;

public final class g_2 {
    // Passes the future's outcome to the completer; with propagateCancel, cancelling the
    // completer's future cancels the source.
    public static void R(boolean propagateCancel, i7.b_2 future, o0.i_2 completer, java.util.concurrent.Executor executor) {
        future.a(new e0.b_2(future, completer), executor);
        if (propagateCancel) {
            completer.future.a(() -> {
                if (completer.future.isCancelled()) {
                    future.cancel(true);
                }
            }, ac.c0_2.B());
        }
    }
}
