/*
 * Parser contract: decode bytes into a Subtitle, or stream timed cues to a consumer. It also has
 * release, reset and a type code.
 */
package app.text;

import java.util.ArrayList;

public interface SubtitleParser {
   Subtitle decodeBytes(byte[] data, int offset, int length);

   void parseSubtitle(byte[] data, int offset, int length, OutputOptions options, CuesConsumer output);

   void release();

   int getTypeCode();

   void reset();

   // All the cues that one call of parseSubtitle emits, as one subtitle.
   static Subtitle parseToLegacySubtitle(SubtitleParser parser, byte[] data, int offset, int length) {
      ArrayList cues = new ArrayList();
      // Start times and durations are dropped, and cues keep the order they were emitted in. An
      // emitted value that is not a CuesWithTiming throws ClassCastException.
      parser.parseSubtitle(data, offset, length, new OutputOptions(), timed -> cues.addAll(((CuesWithTiming) timed).cues));
      return new Subtitle(cues);
   }

   final class OutputOptions {
   }
}
