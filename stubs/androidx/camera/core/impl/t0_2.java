// Stand-in for the camera library's mutable options bundle.
package androidx.camera.core.impl;

import java.util.HashMap;

public final class t0_2 implements v0_2 {
    final HashMap<c_2, Object> options = new HashMap<>();

    public static t0_2 b() {
        return new t0_2();
    }

    @Override
    public Object E(c_2 option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }

    public void k(c_2 option, Object value) {
        options.put(option, value);
    }
}
