// Stand-in for the camera library's mutable options bundle.
package androidx.camera.core.impl;

import java.util.HashMap;

public final class MutableOptionsBundle implements MutableConfig {
    /**
     * Keyed by Option identity; the camera library's bundle compares options by id.
     */
    final HashMap<Config.Option, Object> options = new HashMap<>();

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    @Override
    public Object retrieveOption(Config.Option option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }

    public void insertOption(Config.Option option, Object value) {
        options.put(option, value);
    }
}
