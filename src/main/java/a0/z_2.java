package a0;

// A dynamic range; stream specs carry it only.
public final class z_2 {
}
