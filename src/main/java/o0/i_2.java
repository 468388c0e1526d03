package o0;

// Completes its future once; a(value) and b(error) tell whether they took effect.
public final class i_2 implements e0.d_2 {
    public final i7.b_2 future = new i7.b_2();

    public boolean a(Object value) {
        return future.complete(value);
    }

    public boolean b(Throwable error) {
        return future.completeExceptionally(error);
    }

    @Override
    public void onSuccess(Object result) {
        a(result);
    }

    @Override
    public void onFailure(Throwable error) {
        b(error);
    }
}
