/** Stand-in for the Flutter Firebase Auth plugin's m_2: a marker type that holds static helpers. */
package io.flutter.plugins.firebase.auth;

public class m_2 {
   public static String j(String first, String second) {
      return first.concat(second);
   }

   public static String m(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }

   public static u3.d_2 a(app.state.TaggedHolder parser, byte[] data, int offset, int length) {
      java.util.ArrayList cues = new java.util.ArrayList();
      parser.parseSubtitle(data, offset, length, new u3.l_2(), timed -> cues.addAll(((u3.a_2) timed).a));
      return new u3.d_2(cues);
   }
}
