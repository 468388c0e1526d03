// Stand-in for ML Kit's lazy logging event source.
package com.google.android.gms.internal.mlkit_vision_barcode;

public interface zztw {
   zztm zza();
}
