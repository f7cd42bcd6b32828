package app.compare;

import java.security.MessageDigest;

/**
 * Comparison of secrets that takes the same time wherever the arrays differ.
 */
public final class ByteComparison {

    public static boolean constantTimeEquals(byte[] first, byte[] second) {
        return MessageDigest.isEqual(first, second);
    }
}
