package k7;

// b TINK, c CRUNCHY, d no prefix.
public enum l_2 {
   b, c, d
}
