package na;

public final class a_2 {
   static final a_2 instance = new a_2();

   public static a_2 a() {
      return instance;
   }
}
