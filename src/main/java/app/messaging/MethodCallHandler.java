/*
 * Receives a method name, its decoded arguments, and the result to answer through.
 */
package app.messaging;

public interface MethodCallHandler {
   void onMethodCall(String method, Object args, MethodResult result);
}
