// Stand-in for ML Kit's barcode logging event builder: module type and details.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzpl {
   public zzpi type;
   public zzqa details;

   public void zze(zzpi type) {
      this.type = type;
   }

   public void zzh(zzqa details) {
      this.details = details;
   }
}
