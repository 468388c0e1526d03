package q7;

// A legacy key serializer from key class a to a serialization class b.
public final class m_2 {
   public final Object a;
   public final Object b;

   public m_2(Object a, Object b) {
      this.a = a;
      this.b = b;
   }
}
