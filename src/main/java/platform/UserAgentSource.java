/*
 * Holds a version set and a VersionRegistry, both stored by reference as the constructor receives
 * them.
 */
package platform;

import java.util.Set;

public final class UserAgentSource {
   public final Set versions;
   public final VersionRegistry registry;

   public UserAgentSource(Set versions, VersionRegistry registry) {
      this.versions = versions;
      this.registry = registry;
   }
}
