package ac;

import java.util.concurrent.Executor;

public final class c0_2 {
    public static void j(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void s(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static Executor B() {
        return Runnable::run;
    }

    public static d0.d_2 Z() {
        return new d0.d_2();
    }
}
