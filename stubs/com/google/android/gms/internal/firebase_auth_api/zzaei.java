// Stand-in for Firebase Auth's internal error checks: reCAPTCHA failures told apart by error code.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.FirebaseAuthException;

public final class zzaei {
   static boolean has(Exception e, String code) {
      return e instanceof FirebaseAuthException && code.equals(((FirebaseAuthException) e).errorCode);
   }

   public static boolean zzc(Exception e) {
      return has(e, "INVALID_RECAPTCHA_TOKEN");
   }

   public static boolean zzd(Exception e) {
      return has(e, "MISSING_RECAPTCHA_TOKEN");
   }
}
