package proto;

import java.security.GeneralSecurityException;

public enum TaggedKeyInfo {
   UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

   public int getNumber() {
      return ordinal();
   }

   // The variant this prefix selects: LEGACY keys take the CRUNCHY one, RAW the one without prefix.
   public <T> T pick(T tink, T crunchy, T raw) throws GeneralSecurityException {
      switch (this) {
         case TINK:
            return tink;
         case LEGACY:
         case CRUNCHY:
            return crunchy;
         case RAW:
            return raw;
         default:
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + getNumber());
      }
   }
}
