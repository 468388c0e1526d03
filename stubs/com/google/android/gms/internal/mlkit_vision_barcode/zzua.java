// Stand-in for ML Kit's logging event factory.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzua {
   public static zztm zzf(zzpl event) {
      return new zztm(event);
   }
}
