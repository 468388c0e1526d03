// Stand-in for the camera library's Config: read-only options and their Option keys.
package androidx.camera.core.impl;

public interface Config {
    Object retrieveOption(Option option);

    final class Option {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }
}
