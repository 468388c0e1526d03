package a0;

// A request for a surface; the holders keep it only.
public final class q1_2 {
}
