/*
 * Declares two shared config option keys, one for a target's class and one for its name.
 */
package app.camera;

import androidx.camera.core.impl.Config;

public final class TargetOptions {
    public static final Config.Option TARGET_CLASS = new Config.Option("camerax.core.target.class");
    public static final Config.Option TARGET_NAME = new Config.Option("camerax.core.target.name");
}
