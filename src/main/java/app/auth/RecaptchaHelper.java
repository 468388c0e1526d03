/*
 * Fetches reCAPTCHA tokens through one RecaptchaTasksClient per tenant id. Clients are cached in a
 * map and replaced when a refresh is forced. fetchToken is synchronized, so the map is read and
 * updated by one caller at a time.
 */
package app.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

public final class RecaptchaHelper {
   final String appKey;
   final HashMap<String, RecaptchaTasksClient> clients = new HashMap<>();

   public RecaptchaHelper(String appKey, FirebaseAuth auth) {
      this.appKey = appKey;
   }

   // A client is kept per tenant; forceRefresh replaces it before the token is asked for.
   public synchronized Task fetchToken(String tenantId, Boolean forceRefresh, RecaptchaAction action) {
      RecaptchaTasksClient client = clients.get(tenantId);
      if (client == null || forceRefresh) {
         // For app key "k" and tenant "t1", the client is built with the string "k/t1".
         client = new RecaptchaTasksClient(appKey + "/" + tenantId);
         clients.put(tenantId, client);
      }
      return client.executeTask(action);
   }
}
