package q1;

import app.fragment.FragmentItem;
import app.fragment.FragmentRegistry;
import java.util.UUID;

public class c0_2 extends FragmentItem {
    public String e = UUID.randomUUID().toString();
    public final u0_2 p0 = new FragmentRegistry();
    public boolean w0;
    public boolean f0;
}
