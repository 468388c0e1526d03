// Stand-in for the camera library's stream spec: resolution, dynamic range, frame-rate range, options.
package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;
import app.camera.DynamicRange;

public final class StreamSpec {
    public final Size resolution;
    public final DynamicRange dynamicRange;
    public final Range expectedFrameRateRange;
    public final Config implementationOptions;

    /**
     * Null fields are accepted here; the camera library's builder rejects a null resolution.
     */
    public StreamSpec(Size resolution, DynamicRange dynamicRange, Range expectedFrameRateRange, Config implementationOptions) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
    }
}
