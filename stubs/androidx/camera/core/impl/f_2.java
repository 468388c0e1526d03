// Stand-in for the camera library's stream spec: resolution, dynamic range, frame-rate range, options.
package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

public final class f_2 {
    public final Size a;
    public final a0.z_2 b;
    public final Range c;
    public final d0_2 d;

    public f_2(Size a, a0.z_2 b, Range c, d0_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
