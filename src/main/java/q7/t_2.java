package q7;

import android.os.Looper;

public final class t_2 {
    public static void c() {
        ac.c0_2.s("Not in application's main thread", Looper.getMainLooper().isCurrentThread());
    }
}
