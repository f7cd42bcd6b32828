/*
 * Per-slot record that ResponseHelper reads as one of a context's slots, holding codes, buffers
 * and a ProtocolSettings instance, plus static byte helpers used in OTP derivation. copyRange,
 * bytesToLong and longToBytes move between byte arrays and 32-bit big-endian values. Invalid input
 * to the first two throws IllegalArgumentException with a message built at run time.
 */
package app.crypto2;

import app.ixtavel.ProtocolSettings;

public class ParamBlock {
    public int countP;
    public byte levelCode;
    public byte modeCode;
    public long valueN;
    public long valueO;
    public byte[] keyBuffer = new byte[8];
    public byte[] seedBuffer = new byte[8];
    public boolean flagF;
    public boolean flagA;
    public boolean flagB;
    public boolean flagL;
    public int sizeJ;
    public int sizeK;
    public String label;
    public byte kindCode;
    public ProtocolSettings settings = new ProtocolSettings();

    /**
     * Rejects null, an offset outside the array, a negative length, or a range running past the
     * end. Because offset must be below src.length, a zero-length copy at the very end throws, and
     * so does any call on an empty src.
     */
    public static byte[] copyRange(byte[] src, int offset, int length) {
        if (src == null || offset < 0 || offset >= src.length || length < 0 || offset + length > src.length) {
            byte[] message = new byte[18];
            int[] encoded = {74, 107, 163, 242, 67, 35, 242, 200, 67, 194, 67, 178, 11, 194, 51, 178, 19, 19};
            for (int i = 0; i < 18; i++) {
                int value = encoded[i];
                message[i] = (byte) ((((value & 0xff) >> 3 | value << 5) & 0xff) + i);
            }
            throw new IllegalArgumentException(new String(message));
        }
        byte[] result = new byte[length];
        System.arraycopy(src, offset, result, 0, length);
        return result;
    }

    /**
     * Reads exactly four bytes as an unsigned big-endian value from 0 to 4294967295, e.g. {0x00,
     * 0x00, 0x52, 0x00} gives 20992. Null or any other length throws.
     */
    public static long bytesToLong(byte[] src) {
        if (src == null) {
            byte[] message = new byte[26];
            int[] encoded = {207, 6, 1, 242, 0, 173, 238, 255, 255, 238, 6, 173, 240, 238, 251, 251, 252, 1, 173, 239, 242,
                    173, 251, 2, 249, 249};
            for (int i = 0; i < 26; i++) {
                message[i] = (byte) (encoded[i] + 115);
            }
            throw new IllegalArgumentException(new String(message));
        }
        if (src.length != 4) {
            byte[] message = new byte[26];
            int[] encoded = {94, 148, 142, 126, 139, 55, 119, 135, 134, 116, 139, 49, 131, 120, 136, 114, 44, 120, 127, 124,
                    124, 39, 104, 106, 36, 55};
            for (int i = 0; i < 26; i++) {
                message[i] = (byte) androidx.appcompat.widget.d_2.a(encoded[i], i, 78, -106);
            }
            throw new IllegalArgumentException(new String(message));
        }
        return ((long) (src[0] & 255) << 24) + ((long) (src[1] & 255) << 16) + ((long) (src[2] & 255) << 8) + ((long) (src[3] & 255));
    }

    /**
     * Keeps only the low 32 bits, big-endian, so it inverts bytesToLong for values below 2^32.
     */
    public static byte[] longToBytes(long value) {
        return new byte[]{(byte) ((int) (value >> 24)), (byte) ((int) (value >> 16)), (byte) ((int) (value >> 8)), (byte) ((int) value)};
    }

    /**
     * True only when every bit set in mask is also set in value; a zero mask always matches.
     */
    public static boolean maskMatches(long value, long mask) {
        return (value & mask) == mask;
    }

    /**
     * Returns a new array of the same length and contents, or null for null.
     */
    public static byte[] copyBytes(byte[] src) {
        if (src == null) {
            return null;
        }
        byte[] result = new byte[src.length];
        System.arraycopy(src, 0, result, 0, src.length);
        return result;
    }

    /**
     * Maps '0'-'9', 'a'-'f' and 'A'-'F' to 0 through 15 and any other byte to -1.
     */
    public static byte hexDigitValue(byte ch) {
        return (ch < 48 || ch > 57) ? (ch < 97 || ch > 102) ? (ch < 65 || ch > 70) ? (byte) -1 : (byte) ((ch - 65) + 10) : (byte) ((ch - 97) + 10) : (byte) (ch - 48);
    }
}
