// Stand-in for Play services' base client: asks for its remote service with its scopes.
package com.google.android.gms.common.internal;

import app.util.ServiceAdapter;

import java.util.Set;

public class f_2 {
   final Set scopes;
   final ServiceAdapter failureListener;
   public Set requestedScopes;

   public f_2(Set scopes, ServiceAdapter failureListener) {
      this.scopes = scopes;
      this.failureListener = failureListener;
   }

   public Set getScopes() {
      return scopes;
   }

   public void getRemoteService(Object accountAccessor, Set scopes) {
      requestedScopes = scopes;
   }

   public static ServiceAdapter zzc(f_2 client) {
      return client.failureListener;
   }
}
