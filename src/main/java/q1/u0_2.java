package q1;

import android.util.Log;
import app.state.TaggedHolder;

public class u0_2 {
    public final TaggedHolder c = new TaggedHolder(6);

    public u0_2() {
        c.fourth = new w0_2();
    }

    public static boolean K(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
