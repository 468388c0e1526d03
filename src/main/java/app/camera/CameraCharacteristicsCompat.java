/*
 * Wraps a CameraCharacteristics instance and forwards each get to it unchanged, returning the
 * value as a plain Object.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraCharacteristicsCompat {
    final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
