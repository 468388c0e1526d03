package j0;

import android.graphics.Rect;

// An output's configuration: format, crop, rotation and mirroring.
public final class e_2 {
    public final int c;
    public final Rect d;
    public final int f;
    public final boolean g;

    public e_2(int format, Rect crop, int rotationDegrees, boolean mirroring) {
        this.c = format;
        this.d = crop;
        this.f = rotationDegrees;
        this.g = mirroring;
    }
}
