package app.state;

public final class y_2 {
}
