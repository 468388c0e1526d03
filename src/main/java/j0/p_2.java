package j0;

import android.graphics.Rect;
import android.util.Size;

import java.util.function.Function;

// A surface output: the edge and connection it came from, format, size, crop, rotation,
// mirroring and camera; applied to the surface it sets s and returns itself.
public final class p_2 implements Function {
    public final r_2 target;
    public final q_2 connection;
    public final int format;
    public final Size size;
    public final Rect crop;
    public final int rotationDegrees;
    public final boolean mirroring;
    public final androidx.camera.core.impl.u_2 camera;
    public Object s;

    public p_2(r_2 target, q_2 connection, int format, Size size, Rect crop, int rotationDegrees, boolean mirroring, androidx.camera.core.impl.u_2 camera) {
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
        s = surface;
        return this;
    }
}
