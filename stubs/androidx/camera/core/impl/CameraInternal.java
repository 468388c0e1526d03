// Stand-in for the camera library's camera device.
package androidx.camera.core.impl;

public class CameraInternal {
}
