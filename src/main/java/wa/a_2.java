package wa;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.state.TaggedHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Kind 1 answers "flutter/deferredcomponent" calls, kind 7 "flutter/processtext" calls.
public final class a_2 implements xa.o_2 {
   final TaggedHolder holder;
   final int kind;

   public a_2(TaggedHolder holder, int kind) {
      this.holder = holder;
      this.kind = kind;
   }

   public void a(String method, Object args, xa.p_2 result) {
      switch (kind) {
         case 1:
            io.flutter.embedding.engine.deferredcomponents.a_2 manager = (io.flutter.embedding.engine.deferredcomponents.a_2) holder.second;
            if (manager == null) {
               result.b("error", "No DeferredComponentManager set", null);
               return;
            }
            if (!method.matches("(un)?installDeferredComponent|getDeferredComponentInstallState")) {
               result.c();
               return;
            }
            Map<?, ?> map = (Map<?, ?>) args;
            String name = (String) map.get("componentName");
            int unit = (Integer) map.get("loadingUnitId");
            if (method.startsWith("install")) {
               manager.a(unit, name);
               // The reply waits here until the install completes.
               ((Map<String, List<xa.p_2>>) holder.third).computeIfAbsent(name, k -> new ArrayList<>()).add(result);
            } else if (method.startsWith("get")) {
               result.a(manager.b(unit, name));
            } else {
               manager.c(unit, name);
               result.a(null);
            }
            return;
         default:
            if (!method.equals("ProcessText.queryTextActions")) {
               result.c();
               return;
            }
            PackageManager pm = (PackageManager) holder.second;
            Map<String, String> actions = new HashMap<>();
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
               actions.put(info.activityInfo.name, info.loadLabel(pm).toString());
            }
            result.a(actions);
      }
   }
}
