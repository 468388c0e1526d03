package app.state;

public final class z_2 {
}
