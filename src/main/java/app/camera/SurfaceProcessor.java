package app.camera;

// A surface processor: it receives the surface outputs it draws into.
public interface SurfaceProcessor {
    void onOutputSurface(SurfaceOutput output);
}
