// Stand-in for media3's DefaultVideoFrameProcessor: only its Factory and the Factory's Builder.
package androidx.media3.effect;

public final class DefaultVideoFrameProcessor {
   public static final class Factory implements media.AppComponent {
      public static final class Builder {
         public Factory build() {
            return new Factory();
         }
      }
   }
}
