package aead;

public interface EaxParameters {
}
