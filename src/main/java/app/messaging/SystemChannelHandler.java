/*
 * Answers method calls for one of two channels, chosen by kind. Kind 1 handles deferred component
 * install, uninstall and state queries through a DeferredComponentManager taken from
 * holder.second. Any other kind answers the process text query by listing the activities that
 * handle a text/plain ACTION_PROCESS_TEXT intent, using a PackageManager from holder.second.
 * Unknown methods get notImplemented on both paths.
 */
package app.messaging;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.state.TaggedHolder;
import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Kind 1 answers "flutter/deferredcomponent" calls, kind 7 "flutter/processtext" calls.
public final class SystemChannelHandler implements MethodCallHandler {
   final TaggedHolder holder;
   final int kind;

   public SystemChannelHandler(TaggedHolder holder, int kind) {
      this.holder = holder;
      this.kind = kind;
   }

   public void onMethodCall(String method, Object args, MethodResult result) {
      switch (kind) {
         case 1:
            DeferredComponentManager manager = (DeferredComponentManager) holder.second;
            if (manager == null) {
               result.error("error", "No DeferredComponentManager set", null);
               return;
            }
            // Matches exactly installDeferredComponent, uninstallDeferredComponent and
            // getDeferredComponentInstallState.
            if (!method.matches("(un)?installDeferredComponent|getDeferredComponentInstallState")) {
               result.notImplemented();
               return;
            }
            // args must be a map holding a componentName String and an Integer loadingUnitId; if
            // the id is missing, unboxing it fails.
            Map<?, ?> map = (Map<?, ?>) args;
            String name = (String) map.get("componentName");
            int unit = (Integer) map.get("loadingUnitId");
            // uninstall does not start with install, so the three names split cleanly: install,
            // get, and everything else as uninstall.
            if (method.startsWith("install")) {
               manager.installDeferredComponent(unit, name);
               // The reply waits here until the install completes.
               ((Map<String, List<MethodResult>>) holder.third).computeIfAbsent(name, k -> new ArrayList<>()).add(result);
            } else if (method.startsWith("get")) {
               result.success(manager.getDeferredComponentInstallState(unit, name));
            } else {
               manager.uninstallDeferredComponent(unit, name);
               // Uninstall answers null at once, whatever the manager call returned.
               result.success(null);
            }
            return;
         default:
            if (!method.equals("ProcessText.queryTextActions")) {
               result.notImplemented();
               return;
            }
            PackageManager pm = (PackageManager) holder.second;
            Map<String, String> actions = new HashMap<>();
            // Keys are activity class names, so when two matches share a name the later label
            // wins.
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
               actions.put(info.activityInfo.name, info.loadLabel(pm).toString());
            }
            // If no activity matches, the result is an empty map.
            result.success(actions);
      }
   }
}
