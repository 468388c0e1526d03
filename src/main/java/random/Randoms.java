/*
 * Provides one SecureRandom shared through a static final field.
 */
package random;

import java.security.SecureRandom;

public final class Randoms {
   public static final SecureRandom RANDOM = new SecureRandom();
}
