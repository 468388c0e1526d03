package app.camera;

import android.util.Log;

// Kind 2: the fallback when a released processor skips its start.
public final class StartSkippedWarning implements Runnable {
    public StartSkippedWarning(int kind) {
    }

    @Override
    public void run() {
        Log.w("SurfaceProcessor", "Processor released; start skipped.");
    }
}
