package app.camera;

// The camera operation was cancelled (kind 0, the only kind made).
public final class OperationCanceledException extends Exception {
    public OperationCanceledException(String message, int kind) {
        super(message);
    }
}
