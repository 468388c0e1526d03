package j0;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// Outputs received before the processor started (g) wait in d until moved to h.
public final class i_2 implements t_2 {
    public final AtomicBoolean e = new AtomicBoolean();
    public boolean f;
    public volatile boolean g;
    public final ArrayList d = new ArrayList();
    public final ArrayList h = new ArrayList();

    @Override
    public void a(p_2 output) {
        (g ? h : d).add(output);
    }

    // Runs the task, or the fallback once the processor is released (f).
    public void b(Runnable task, Runnable fallback) {
        (f ? fallback : task).run();
    }
}
