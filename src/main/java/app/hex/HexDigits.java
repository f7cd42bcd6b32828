package app.hex;

/**
 * Digits of upper-case hex, the form the token SDK reads.
 */
public final class HexDigits {
    public static final char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
}
