package app.camera;

// A dynamic range; stream specs carry it only.
public final class DynamicRange {
}
