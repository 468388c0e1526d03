// Stand-in for ML Kit's barcode scanner options as logged: the requested formats.
package com.google.android.gms.internal.mlkit_vision_barcode;

public record zzpj(int formats) {
}
