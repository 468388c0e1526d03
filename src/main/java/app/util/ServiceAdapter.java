/*
 * Holds a target and a fixed list of options; getOption returns the first option that is an
 * instance of the given type, or null if none is.
 */
package app.util;

public final class ServiceAdapter {
   public Object target;
   public final Object[] options;

   public ServiceAdapter(Object target, Object... options) {
      this.target = target;
      this.options = options;
   }

   public Object getOption(Class type) {
      // Order decides ties: with options "a" and 1, getOption(Object.class) returns "a".
      for (Object option : options) {
         if (type.isInstance(option)) {
            return option;
         }
      }
      return null;
   }
}
