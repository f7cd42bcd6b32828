package app.cipher;

/**
 * Cipher options of a slot.
 */
public final class CipherSpec {

    public static final class CipherOptions {
        public int blockBits;
    }
}
