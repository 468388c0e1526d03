package xa;

public interface b_2 {
   void a(Object message, c_2 reply);
}
