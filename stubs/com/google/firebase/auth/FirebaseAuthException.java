// Stand-in for Firebase Auth's exception: a failure carrying its own error code.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
   public final String errorCode;

   public FirebaseAuthException(String errorCode, String message) {
      super(message);
      this.errorCode = errorCode;
   }
}
