package aead;

public interface AesGcmParameters {
}
