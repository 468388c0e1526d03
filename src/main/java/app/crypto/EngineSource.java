package app.crypto;

// The cipher engine source: Play services' e0_2.
public class EngineSource extends com.google.android.gms.common.internal.e0_2 {
}
