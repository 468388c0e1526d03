package xa;

public final class q_2 {
   final f_2 messenger;
   final String name;
   final x_2 codec;

   public q_2(f_2 messenger, String name, x_2 codec) {
      this.messenger = messenger;
      this.name = name;
      this.codec = codec;
   }

   public void c(o_2 handler) {
      messenger.g(name, (message, reply) -> {
         java.util.List<?> call = codec.a(message);
         handler.a((String) call.get(0), call.get(1), new p_2(reply, codec));
      });
   }
}
