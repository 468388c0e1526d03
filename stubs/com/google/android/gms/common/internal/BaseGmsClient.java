// Stand-in for Play services' base client: asks for its remote service with its scopes, and tells
// its callbacks the outcome of a connection attempt.
package com.google.android.gms.common.internal;

import app.util.ServiceAdapter;

import java.util.Set;

public class BaseGmsClient {
   final Set scopes;
   final ServiceAdapter failureListener;
   public Set requestedScopes;

   public BaseGmsClient(Set scopes, ServiceAdapter failureListener) {
      this.scopes = scopes;
      this.failureListener = failureListener;
   }

   public Set getScopes() {
      return scopes;
   }

   public void getRemoteService(Object accountAccessor, Set scopes) {
      requestedScopes = scopes;
   }

   public static ServiceAdapter zzc(BaseGmsClient client) {
      return client.failureListener;
   }

   public interface ConnectionProgressReportCallbacks {
      void d(app.connection.ConnectionOutcome outcome);
   }
}
