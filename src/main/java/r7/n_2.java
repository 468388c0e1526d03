package r7;

// b SHA1, c SHA224, d SHA256, e SHA384, f SHA512.
public enum n_2 {
   b, c, d, e, f
}
