package b2;

import java.util.Arrays;

public final class t_2 {
   public byte[] a = new byte[0];
   public int b;
   public int c;

   public void a(int capacity) {
      if (capacity > a.length) {
         a = Arrays.copyOf(a, capacity);
      }
   }

   public void D(int limit) {
      E(a.length < limit ? new byte[limit] : a, limit);
   }

   public void E(byte[] data, int limit) {
      a = data;
      c = limit;
      b = 0;
   }

   public void F(int limit) {
      c = limit;
   }

   public void G(int position) {
      b = position;
   }

   public void H(int count) {
      b += count;
   }

   public int v() {
      return a[b++] & 0xff;
   }

   public int A() {
      return v() << 8 | v();
   }

   public int x() {
      return A() << 8 | v();
   }

   public void d(byte[] target, int offset, int length) {
      System.arraycopy(a, b, target, offset, length);
      b += length;
   }
}
