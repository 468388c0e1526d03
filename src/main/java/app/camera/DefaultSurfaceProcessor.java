package app.camera;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// Outputs received before the processor started wait in pendingOutputs until moved to outputs.
public final class DefaultSurfaceProcessor implements SurfaceProcessor {
    public final AtomicBoolean startRequested = new AtomicBoolean();
    public boolean released;
    public volatile boolean started;
    public final ArrayList pendingOutputs = new ArrayList();
    public final ArrayList outputs = new ArrayList();

    @Override
    public void onOutputSurface(SurfaceOutput output) {
        (started ? outputs : pendingOutputs).add(output);
    }

    // Runs the task, or the fallback once the processor is released.
    public void executeSafely(Runnable task, Runnable fallback) {
        (released ? fallback : task).run();
    }
}
