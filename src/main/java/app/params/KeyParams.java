package app.params;

/**
 * Parameters of a white-box key derivation: the version of the key table layout.
 */
public final class KeyParams {
    public final int version;

    public KeyParams(int version) {
        this.version = version;
    }
}
