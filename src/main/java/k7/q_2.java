package k7;

// b TINK, c CRUNCHY, d no prefix.
public enum q_2 {
   b, c, d
}
