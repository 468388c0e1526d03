/*
 * Holds one instance, created when the class loads and returned by instance().
 */
package app.messaging;

public final class FlutterInjector {
   static final FlutterInjector instance = new FlutterInjector();

   public static FlutterInjector instance() {
      return instance;
   }
}
