package u;

import android.util.Log;

// Kind 2: the fallback when a released processor skips its start.
public final class g_2 implements Runnable {
    public g_2(int kind) {
    }

    @Override
    public void run() {
        Log.w("SurfaceProcessor", "Processor released; start skipped.");
    }
}
