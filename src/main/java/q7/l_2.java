package q7;

// A legacy key parser of serialization class b for object identifier a.
public final class l_2 {
   public final Object a;
   public final Object b;

   public l_2(Object a, Object b) {
      this.a = a;
      this.b = b;
   }
}
