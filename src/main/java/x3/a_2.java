package x3;

public final class a_2 {
   public final b2.t_2 a = new b2.t_2();
   public final int[] b = new int[256];
   public boolean c;
   public int d;
   public int e;
   public int f;
   public int g;
   public int h;
   public int i;
}
