// Stand-in for the Flutter engine's deferred component manager: installs, reports and removes components.
package io.flutter.embedding.engine.deferredcomponents;

public interface a_2 {
   void a(int loadingUnitId, String componentName);

   String b(int loadingUnitId, String componentName);

   void c(int loadingUnitId, String componentName);
}
