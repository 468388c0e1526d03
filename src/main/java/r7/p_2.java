package r7;

public record p_2(int keySize, int tagSize, o_2 variant, n_2 hash) {
}
