package aead;

public interface CtrHmacParameters {
}
