// Stand-in for Firebase Auth: the app key and the lazily made reCAPTCHA helper.
package com.google.firebase.auth;

public class FirebaseAuth {
   public final String a;
   public n.s_2 l;

   public FirebaseAuth(String a) {
      this.a = a;
   }

   public synchronized n.s_2 p() {
      return l;
   }
}
