package app.camera;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.CameraInternal;

import java.util.function.Function;

// A surface output: the edge and connection it came from, format, size, crop, rotation,
// mirroring and camera; applied to the surface it keeps it and returns itself.
public final class SurfaceOutput implements Function {
    public final SurfaceEdge target;
    public final SettableSurface connection;
    public final int format;
    public final Size size;
    public final Rect crop;
    public final int rotationDegrees;
    public final boolean mirroring;
    public final CameraInternal camera;
    public Object surface;

    public SurfaceOutput(SurfaceEdge target, SettableSurface connection, int format, Size size, Rect crop, int rotationDegrees, boolean mirroring, CameraInternal camera) {
        this.target = target;
        this.connection = connection;
        this.format = format;
        this.size = size;
        this.crop = crop;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
        this.camera = camera;
    }

    @Override
    public Object apply(Object surface) {
        this.surface = surface;
        return this;
    }
}
