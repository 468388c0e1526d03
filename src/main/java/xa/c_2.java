package xa;

public interface c_2 {
   void a(Object reply);
}
