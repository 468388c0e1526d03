package app.capture;

// The target class a capture configuration names.
public final class CaptureTarget {
}
