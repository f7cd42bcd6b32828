package app.proto;

/**
 * The state of a UTF-8 sequence cut off at the end of the bytes: its lead bytes packed into an
 * int, or -1 when they already cannot start a valid sequence.
 */
public final class Utf8States {
    private Utf8States() {
    }

    public static int fromLeadBytes(int byte1, int byte2, int byte3) {
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    // index is just past the lead byte; limit - index bytes of the sequence follow it.
    public static int fromTail(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > (byte) 0xF4 ? -1 : byte1;
            case 1:
                return byte1 > (byte) 0xF4 || bytes[index] > (byte) 0xBF ? -1 : byte1 ^ (bytes[index] << 8);
            case 2:
                return fromLeadBytes(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
