package k7;

public record r_2(int keySize, int ivSize, int tagSize, q_2 variant) implements aead.AesGcmParameters {
}
