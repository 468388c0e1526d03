/*
 * Serves as the callback for a future of SurfaceOutput. On success it casts node.first to a
 * SurfaceProcessor and passes it the output. On failure it only logs a warning with the error.
 */
package app.camera;

import android.util.Log;

import app.future.FutureCallback;
import app.state.TaggedHolder;

// Kind 7: hands a surface output to the processor of the node holder.
public final class SurfaceOutputCallback implements FutureCallback {
    final TaggedHolder node;

    public SurfaceOutputCallback(TaggedHolder node, int kind) {
        this.node = node;
    }

    @Override
    public void onSuccess(Object output) {
        ((SurfaceProcessor) node.first).onOutputSurface((SurfaceOutput) output);
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("SurfaceOutput", "Failed to send the surface output to the processor.", error);
    }
}
