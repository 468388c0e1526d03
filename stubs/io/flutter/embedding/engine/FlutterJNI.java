// Stand-in for the Flutter engine's native bridge: records the last semantics action it is given.
package io.flutter.embedding.engine;

import io.flutter.view.AccessibilityBridge;
import java.io.Serializable;

public class FlutterJNI {
   public Object[] lastSemanticsAction;

   public void dispatchSemanticsAction(int id, AccessibilityBridge.Action action) {
      lastSemanticsAction = new Object[] {id, action};
   }

   public void dispatchSemanticsAction(int id, AccessibilityBridge.Action action, Serializable args) {
      lastSemanticsAction = new Object[] {id, action, args};
   }
}
