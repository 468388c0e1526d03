package j0;

// A surface that arrives later: c() completes with it.
public final class q_2 {
    final i7.b_2 surface = new i7.b_2();

    public i7.b_2 c() {
        return surface;
    }
}
