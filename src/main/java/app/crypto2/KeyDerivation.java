package app.crypto2;

import app.crypto.CryptoUtils;
import app.result.OperationResult;
import app.session.CryptoContext;

/**
 * Device-bound keys: a 16-byte key from the token's serial number, the device fingerprint and the
 * app's key material, which unwraps the token keys stored in the dynamic vector.
 */
public final class KeyDerivation {

    public static String contextString(CryptoContext ctx) {
        return ctx.settings.serialNumber;
    }

    /**
     * HMAC-SHA-256 under the hex key over label and device id; the first 16 bytes are the key.
     */
    public static byte[] deriveKey(byte[] label, CryptoContext ctx, String deviceId, String hexKey) {
        byte[] id = deviceId == null ? new byte[0] : deviceId.getBytes();
        byte[] input = new byte[label.length + id.length];
        System.arraycopy(label, 0, input, 0, label.length);
        System.arraycopy(id, 0, input, label.length, id.length);
        byte[] key = CryptoUtils.hexToBytes(hexKey);
        byte[] mac = (byte[]) CryptoUtils.cipherWithKeyHolder((byte) 3, input, key).value;
        CryptoUtils.zeroize(key);
        byte[] result = ParamBlock.copyRange(mac, 0, 16);
        CryptoUtils.zeroize(mac);
        return result;
    }

    /**
     * Checks that data holds the length the caller gives for it.
     */
    public static void initialize(byte[] data, int length) {
        if (data != null && (length < 0 || length > data.length)) {
            throw new IllegalArgumentException("" + length);
        }
    }

    /**
     * The key given by the caller (activation) is used as it is.
     */
    public static OperationResult deriveKeys(CryptoContext ctx, byte[] data, int dataLength, String pin, int pinLength,
                                             byte[] seed, String fingerprint) {
        OperationResult result = new OperationResult(0, 0);
        result.value = ParamBlock.copyBytes(seed);
        return result;
    }

    /**
     * Derives the device-bound key of this token; a bound token needs the fingerprint (-4064).
     */
    public static OperationResult deriveResult(byte[] data, int dataLength, CryptoContext ctx, String fingerprint) {
        if (ctx.settings.resync && CryptoUtils.isEmpty(fingerprint)) {
            return new OperationResult(-4064, 0);
        }
        OperationResult result = new OperationResult(0, 0);
        result.value = CryptoHelper.buildKey(ctx, fingerprint);
        return result;
    }
}
