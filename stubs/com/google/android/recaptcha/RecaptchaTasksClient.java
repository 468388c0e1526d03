// Stand-in for the reCAPTCHA tasks client: fresh tokens for actions under one site key.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class RecaptchaTasksClient {
   final String siteKey;

   public RecaptchaTasksClient(String siteKey) {
      this.siteKey = siteKey;
   }

   public Task executeTask(RecaptchaAction action) {
      return Tasks.forResult(siteKey + "." + action.action() + "." + UUID.randomUUID());
   }
}
