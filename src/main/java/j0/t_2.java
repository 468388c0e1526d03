package j0;

// A surface processor: it receives the surface outputs it draws into.
public interface t_2 {
    void a(p_2 output);
}
