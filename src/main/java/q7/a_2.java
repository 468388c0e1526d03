package q7;

// A key parser of serialization class b for object identifier a.
public final class a_2 {
   public final Object a;
   public final Object b;

   public a_2(Object a, Object b) {
      this.a = a;
      this.b = b;
   }
}
