// Stand-in for ML Kit's barcode module type in logging events.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzpi {
   TYPE_THICK,
   TYPE_THIN
}
