/*
 * Holds key bytes by reference, exactly as passed to the constructor; size is the array length.
 */
package secret;

// Secret key bytes.
public final class SecretBytes {
    public final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }
}
