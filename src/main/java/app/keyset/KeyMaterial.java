package app.keyset;

// Key data: a key proto (value) and its type URL.
public record KeyMaterial(String typeUrl, byte[] value) {
}
