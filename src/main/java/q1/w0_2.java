package q1;

import java.util.HashMap;

public class w0_2 {
    public final HashMap<String, c0_2> a = new HashMap<>();

    public void f(c0_2 fragment) {
        a.remove(fragment.e);
    }
}
