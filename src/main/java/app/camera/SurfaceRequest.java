package app.camera;

// A request for a surface; the holders keep it only.
public final class SurfaceRequest {
}
