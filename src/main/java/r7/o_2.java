package r7;

// b TINK, c CRUNCHY, d LEGACY, e no prefix.
public enum o_2 {
   b, c, d, e
}
