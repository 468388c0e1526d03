package app.fragment;

import app.state.TaggedHolder;
import java.util.ArrayDeque;

public class FragmentRegistry extends q1.u0_2 {
    public final TaggedHolder store = c;
    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();
}
