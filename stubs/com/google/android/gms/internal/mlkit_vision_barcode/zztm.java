// Stand-in for ML Kit's logging event wrapper.
package com.google.android.gms.internal.mlkit_vision_barcode;

public record zztm(zzpl event) {
}
