/*
 * An immutable base URL entry: the URL, its service location, a priority (the field
 * BaseUrlPriorityComparator orders by) and a weight.
 */
package app.dash;

public final class BaseUrl {
   public final String url;
   public final String serviceLocation;
   public final int priority;
   public final int weight;

   public BaseUrl(String url, String serviceLocation, int priority, int weight) {
      this.url = url;
      this.serviceLocation = serviceLocation;
      this.priority = priority;
      this.weight = weight;
   }
}
