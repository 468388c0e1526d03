// Stand-in for the camera library's mutable options.
package androidx.camera.core.impl;

public interface MutableConfig extends Config {
}
