package app.camera;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

// A surface that arrives later: the future from getSurface() completes with it.
public final class SettableSurface {
    final SettableFuture surface = SettableFuture.create();

    public ListenableFuture getSurface() {
        return surface;
    }
}
