/*
 * Throws IllegalStateException unless the caller is running on the application's main thread.
 */
package app.camera;

import android.os.Looper;
import app.check.Checks;

public final class Threads {
    public static void checkMainThread() {
        Checks.checkState("Not in application's main thread", Looper.getMainLooper().isCurrentThread());
    }
}
