package k7;

public record x_2(int keySize, int ivSize, int tagSize, w_2 variant) implements aead.EaxParameters {
}
