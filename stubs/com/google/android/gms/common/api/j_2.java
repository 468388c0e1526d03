// Stand-in for Play services' ApiException: a failure carrying its Status.
package com.google.android.gms.common.api;

public class j_2 extends Exception {
   public final Status status;

   public j_2(Status status) {
      super(status.statusCode() + ": " + status.statusMessage());
      this.status = status;
   }
}
