/*
 * Immutable bundle of parameters, key bytes and an id requirement that may be null.
 */
package crypto;

public class Key {
   public final Object parameters;
   public final Object keyBytes;
   public final Integer idRequirement;

   public Key(Object parameters, Object keyBytes, Integer idRequirement) {
      this.parameters = parameters;
      this.keyBytes = keyBytes;
      this.idRequirement = idRequirement;
   }
}
