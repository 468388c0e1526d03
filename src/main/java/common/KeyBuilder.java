/*
 * Mutable builder whose public fields are set directly and then turned into a Key or a
 * TransportContext. Every constructor ignores its marker argument. Every to...Key method builds
 * the same Key from parameters, data and idRequirement.
 */
package common;

import crypto.Key;

public final class KeyBuilder {
   public Object parameters;
   public Object data;
   public Integer idRequirement;
   public String backendName;
   public priority.Priorities priority;

   public KeyBuilder(Object marker) {
   }

   public KeyBuilder(GcmKeyBuilder marker) {
   }

   public KeyBuilder(GcmSivKeyBuilder marker) {
   }

   public KeyBuilder(SivKeyBuilder marker) {
   }

   public KeyBuilder(CmacKeyBuilder marker) {
   }

   private Key toKey() {
      return new Key(parameters, data, idRequirement);
   }

   public Key toEaxKey() {
      return toKey();
   }

   public Key toGcmKey() {
      return toKey();
   }

   public Key toGcmSivKey() {
      return toKey();
   }

   public Key toSivKey() {
      return toKey();
   }

   public Key toCmacKey() {
      return toKey();
   }

   public void setBackendName(String backendName) {
      this.backendName = backendName;
   }

   public void setPriority(priority.Priorities priority) {
      this.priority = priority;
   }

   public transport.TransportContext toTransportContext() {
      // data must be a byte array here or the cast throws ClassCastException; an unset backendName
      // or priority passes through as null.
      return new transport.TransportContext(backendName, priority, (byte[]) data);
   }
}
