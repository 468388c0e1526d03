// Stand-in for the Flutter engine's platform plugin: the activity and the system UI flags it applies.
package io.flutter.plugin.platform;

import android.app.Activity;

public class PlatformPlugin {
   public final Activity activity;
   public int mEnabledOverlays;

   public PlatformPlugin(Activity activity) {
      this.activity = activity;
   }

   public void updateSystemUiOverlays() {
      activity.getWindow().getDecorView().setSystemUiVisibility(mEnabledOverlays);
   }
}
