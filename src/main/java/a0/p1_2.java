package a0;

public final class p1_2 extends Exception {
    public p1_2(String message, Throwable cause) {
        super(message, cause);
    }
}
