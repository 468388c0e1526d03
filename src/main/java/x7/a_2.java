package x7;

public record a_2(byte[] l) {
   public static a_2 a(byte[] bytes) {
      return new a_2(bytes.clone());
   }

   public int size() {
      return l.length;
   }
}
