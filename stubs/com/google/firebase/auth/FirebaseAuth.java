// Stand-in for Firebase Auth: the app key and the lazily made reCAPTCHA helper.
package com.google.firebase.auth;

import app.auth.RecaptchaHelper;

public class FirebaseAuth {
   public final String appKey;
   public RecaptchaHelper recaptchaHelper;

   public FirebaseAuth(String appKey) {
      this.appKey = appKey;
   }

   public synchronized RecaptchaHelper getRecaptchaHelper() {
      return recaptchaHelper;
   }
}
