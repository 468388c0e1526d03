package a0;

// The camera operation was cancelled (kind 0, the only kind made).
public final class m_2 extends Exception {
    public m_2(String message, int kind) {
        super(message);
    }
}
