package xa;

public interface o_2 {
   void a(String method, Object args, p_2 result);
}
