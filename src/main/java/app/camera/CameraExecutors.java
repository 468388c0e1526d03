/*
 * Supplies a direct executor, which runs each task on the calling thread, and a new main-thread
 * executor on each call.
 */
package app.camera;

import java.util.concurrent.Executor;

public final class CameraExecutors {
    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static MainThreadExecutor mainThreadExecutor() {
        return new MainThreadExecutor();
    }
}
