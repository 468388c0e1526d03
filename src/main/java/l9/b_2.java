package l9;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import app.state.TaggedHolder;

import java.util.HashMap;

// Key bytes (N()), a capture-config builder (L), or the kind-7 callback that hands a surface
// output to the processor of the holder in a.
public final class b_2 implements e0.d_2 {
    public byte[] bytes;
    public Object a;

    public b_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public b_2() {
        this.a = new HashMap();
    }

    public b_2(TaggedHolder holder, int kind) {
        this.a = holder;
    }

    public int N() {
        return bytes.length;
    }

    public <T> void L(CaptureRequest.Key<T> key, T value) {
        ((HashMap) a).put(key, value);
    }

    @Override
    public void onSuccess(Object output) {
        ((j0.t_2) ((TaggedHolder) a).first).a((j0.p_2) output);
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("SurfaceOutput", "Failed to send the surface output to the processor.", error);
    }
}
