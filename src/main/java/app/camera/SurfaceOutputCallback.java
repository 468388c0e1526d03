package app.camera;

import android.util.Log;

import app.state.TaggedHolder;

// Kind 7: hands a surface output to the processor of the node holder.
public final class SurfaceOutputCallback implements e0.d_2 {
    final TaggedHolder node;

    public SurfaceOutputCallback(TaggedHolder node, int kind) {
        this.node = node;
    }

    @Override
    public void onSuccess(Object output) {
        ((j0.t_2) node.first).a((j0.p_2) output);
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("SurfaceOutput", "Failed to send the surface output to the processor.", error);
    }
}
