// Stand-in for ML Kit's barcode options log details builder.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzqa {
   public zzpj options;

   public void zzb(zzpj options) {
      this.options = options;
   }

   public zzqa zzc() {
      return this;
   }
}
