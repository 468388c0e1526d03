package j0;

// An edge: its stream spec f, whether it has a camera transform (c), its surface l, whether a
// consumer is linked (j) and whether it is closed (k).
public final class r_2 {
    public final androidx.camera.core.impl.f_2 f;
    public final boolean c;
    public final q_2 l = new q_2();
    public boolean j;
    public boolean k;

    public r_2(androidx.camera.core.impl.f_2 spec, boolean hasCameraTransform) {
        this.f = spec;
        this.c = hasCameraTransform;
    }

    public void a() {
        ac.c0_2.s("Edge is already closed.", !k);
    }
}
