// Stand-in for the Flutter engine's semantics action.
package io.flutter.view;

public enum f_2 {
   TAP,
   LONG_PRESS
}
