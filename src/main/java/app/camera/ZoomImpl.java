/*
 * A zoom contract: set a ratio with a completer, report the ratio bounds, take capture results,
 * and add a crop region to capture options.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public interface ZoomImpl {
    void setZoomRatio(float ratio, Completer completer);

    void resetState();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    void onCaptureResult(TotalCaptureResult captureResult);

    void applyCropRegion(CaptureOptionsBuilder captureConfigBuilder);
}
