// Stand-in for the camera library's read-only options.
package androidx.camera.core.impl;

public interface d0_2 {
    Object E(c_2 option);
}
