// Stand-in for the Flutter engine's deferred component manager: installs, reports and removes components.
package io.flutter.embedding.engine.deferredcomponents;

public interface DeferredComponentManager {
   void installDeferredComponent(int loadingUnitId, String componentName);

   String getDeferredComponentInstallState(int loadingUnitId, String componentName);

   void uninstallDeferredComponent(int loadingUnitId, String componentName);
}
