// Stand-in for Firebase's installations registrar: an installations object for the container's Context.
package com.google.firebase.installations;

import android.content.Context;

import common.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
   public record Installations(Context context) {
   }

   public static Installations createInstallations(ComponentContainer container) {
      return new Installations((Context) container.get(Context.class));
   }
}
