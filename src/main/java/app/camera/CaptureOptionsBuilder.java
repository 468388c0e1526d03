package app.camera;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;

// The capture request options that a control adds to the next capture.
public final class CaptureOptionsBuilder {
    public final HashMap options = new HashMap();

    public <T> void setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
        options.put(key, value);
    }
}
