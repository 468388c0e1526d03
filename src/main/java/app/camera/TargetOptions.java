package app.camera;

import androidx.camera.core.impl.c_2;

public final class TargetOptions {
    public static final c_2 TARGET_CLASS = new c_2("app.target.class");
    public static final c_2 TARGET_NAME = new c_2("app.target.name");
}
