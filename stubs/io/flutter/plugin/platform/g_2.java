// Stand-in for the Flutter engine's platform plugin: the activity and the system UI flags it applies.
package io.flutter.plugin.platform;

import android.app.Activity;

public class g_2 {
   public final Activity a;
   public int e;

   public g_2(Activity a) {
      this.a = a;
   }

   public void b() {
      a.getWindow().getDecorView().setSystemUiVisibility(e);
   }
}
