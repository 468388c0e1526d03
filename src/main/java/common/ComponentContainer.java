/*
 * Registry of instances grouped by the exact Class passed to add. Each class keeps a set, so an
 * equal instance added twice is stored once.
 */
package common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ComponentContainer {
   final Map<Class, Set> instances = new HashMap<>();

   public ComponentContainer add(Class type, Object instance) {
      instances.computeIfAbsent(type, t -> new HashSet()).add(instance);
      return this;
   }

   public Set setOf(Class type) {
      // Returns an unmodifiable copy, which is empty for an unknown class; Set.copyOf throws if
      // the set holds a null.
      return Set.copyOf(instances.getOrDefault(type, Set.of()));
   }

   public Object get(Class type) {
      Set set = setOf(type);
      // With several instances, the one returned is whichever the copy iterates first, and that
      // order is unspecified.
      return set.isEmpty() ? null : set.iterator().next();
   }
}
