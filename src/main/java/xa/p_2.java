package xa;

public final class p_2 {
   final e_2 reply;
   final x_2 codec;

   p_2(e_2 reply, x_2 codec) {
      this.reply = reply;
      this.codec = codec;
   }

   public void a(Object result) {
      reply.a(codec.b(result));
   }

   public void b(String code, String message, Object details) {
      reply.a(codec.c(code, message, details));
   }

   public void c() {
      reply.a(null);
   }
}
