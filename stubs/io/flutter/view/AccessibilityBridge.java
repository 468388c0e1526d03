// Stand-in for the Flutter engine's AccessibilityBridge: only its semantics Action.
package io.flutter.view;

public final class AccessibilityBridge {
   public enum Action {
      TAP,
      LONG_PRESS
   }
}
