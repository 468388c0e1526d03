/*
 * Makes a dynamic proxy that implements only the given interface, with every call routed to the
 * handler.
 */
package app.webkit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class BoundaryCaster {
    public static Object cast(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, handler);
    }
}
