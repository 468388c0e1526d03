// Stand-in for the shaded protobuf runtime's ExtensionRegistryLite: an empty extension registry.
package com.google.crypto.tink.shaded.protobuf;

public final class ExtensionRegistryLite {
   public static ExtensionRegistryLite getEmptyRegistry() {
      return new ExtensionRegistryLite();
   }
}
