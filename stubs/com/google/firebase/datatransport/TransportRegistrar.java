// Stand-in for Firebase's data transport registrar: transport factories for the container's Context.
package com.google.firebase.datatransport;

import android.content.Context;

import common.ComponentContainer;

public final class TransportRegistrar {
   public record Factory(Context context, String destination) {
   }

   static Factory make(ComponentContainer container, String destination) {
      // Firebase builds these from its transport runtime; here only the Context and label are
      // kept.
      return new Factory((Context) container.get(Context.class), destination);
   }

   public static Factory legacyTransportFactory(ComponentContainer container) {
      return make(container, "legacy");
   }

   public static Factory transportFactory(ComponentContainer container) {
      return make(container, "default");
   }

   public static Factory cctTransportFactory(ComponentContainer container) {
      return make(container, "cct");
   }
}
