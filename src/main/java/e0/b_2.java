package e0;

// Hands a done future's outcome to its callback.
public final class b_2 implements Runnable {
    final i7.b_2 future;
    final d_2 callback;

    public b_2(i7.b_2 future, d_2 callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.g();
        } catch (Throwable error) {
            callback.onFailure(error);
            return;
        }
        callback.onSuccess(value);
    }
}
