package v;

import android.hardware.camera2.CameraCharacteristics;

public final class q_2 {
    final CameraCharacteristics characteristics;

    public q_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object a(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
