/*
 * Orders BaseUrl objects by ascending priority, so priority 1 sorts before priority 2, and equal
 * priorities compare as 0.
 */
package app.dash;

import java.util.Comparator;

public final class BaseUrlPriorityComparator implements Comparator {
   public BaseUrlPriorityComparator(int kind) {
   }

   @Override
   public int compare(Object first, Object second) {
      return Integer.compare(((BaseUrl) first).priority, ((BaseUrl) second).priority);
   }
}
