/*
 * Holds a TaggedHolder whose fourth slot is set to a new FragmentManagerViewModel on construction,
 * a queue of launch records, and a logging check for the FragmentManager tag.
 */
package app.fragment;

import android.util.Log;
import app.state.TaggedHolder;
import java.util.ArrayDeque;

public class FragmentRegistry {
    public final TaggedHolder store = new TaggedHolder(6);
    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();

    public FragmentRegistry() {
        store.fourth = new FragmentManagerViewModel();
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
