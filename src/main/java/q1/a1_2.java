package q1;

public class a1_2 {
    public final c0_2 c;

    public a1_2(c0_2 fragment) {
        this.c = fragment;
    }
}
