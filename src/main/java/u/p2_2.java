package u;

import android.hardware.camera2.TotalCaptureResult;

public interface p2_2 {
    void setZoomRatio(float ratio, o0.i_2 completer);

    void resetState();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    void onCaptureResult(TotalCaptureResult captureResult);

    void applyCropRegion(app.camera.CaptureOptionsBuilder captureConfigBuilder);
}
