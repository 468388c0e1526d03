package q7;

// A key serializer from key class a to a serialization class b.
public final class c_2 {
   public final Object a;
   public final Object b;

   public c_2(Object a, Object b) {
      this.a = a;
      this.b = b;
   }
}
