/*
 * One shared SecureRandom; nextInt may return any int, including negatives and zero.
 */
package app.random;

import java.security.SecureRandom;

public final class RandomIds {
   public static final SecureRandom RANDOM = new SecureRandom();

   public static int nextInt() {
      return RANDOM.nextInt();
   }
}
