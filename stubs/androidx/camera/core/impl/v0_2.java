// Stand-in for the camera library's mutable options.
package androidx.camera.core.impl;

public interface v0_2 extends d0_2 {
}
