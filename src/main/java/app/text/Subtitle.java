/*
 * Holds a list of cues, stored by reference.
 */
package app.text;

import java.util.List;

public final class Subtitle {
   public final List cues;

   public Subtitle(List cues) {
      this.cues = cues;
   }
}
