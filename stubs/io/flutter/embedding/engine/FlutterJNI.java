// Stand-in for the Flutter engine's native bridge: records the last semantics action it is given.
package io.flutter.embedding.engine;

import io.flutter.view.f_2;
import java.io.Serializable;

public class FlutterJNI {
   public Object[] a;

   public void dispatchSemanticsAction(int id, f_2 action) {
      a = new Object[] {id, action};
   }

   public void dispatchSemanticsAction(int id, f_2 action, Serializable args) {
      a = new Object[] {id, action, args};
   }
}
