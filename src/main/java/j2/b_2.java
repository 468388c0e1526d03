package j2;

public final class b_2 {
   public final String a;
   public final String b;
   public final int c;
   public final int d;

   public b_2(String url, String serviceLocation, int priority, int weight) {
      a = url;
      b = serviceLocation;
      c = priority;
      d = weight;
   }
}
