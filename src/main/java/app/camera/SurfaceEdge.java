package app.camera;

import androidx.camera.core.impl.StreamSpec;
import app.check.Checks;

// An edge: its stream spec, whether it has a camera transform, its surface, whether a consumer is
// linked and whether it is closed.
public final class SurfaceEdge {
    public final StreamSpec streamSpec;
    public final boolean hasCameraTransform;
    public final SettableSurface settableSurface = new SettableSurface();
    public boolean hasConsumer;
    public boolean closed;

    public SurfaceEdge(StreamSpec streamSpec, boolean hasCameraTransform) {
        this.streamSpec = streamSpec;
        this.hasCameraTransform = hasCameraTransform;
    }

    public void checkNotClosed() {
        Checks.checkState("Edge is already closed.", !closed);
    }
}
