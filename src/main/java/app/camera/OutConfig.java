/*
 * Final fields are set once by the constructor. cropRect is stored as the very Rect passed in, so
 * later changes to that Rect show through here.
 */
package app.camera;

import android.graphics.Rect;

// An output's configuration: format, crop, rotation and mirroring.
public final class OutConfig {
    public final int format;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutConfig(int format, Rect cropRect, int rotationDegrees, boolean mirroring) {
        this.format = format;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
