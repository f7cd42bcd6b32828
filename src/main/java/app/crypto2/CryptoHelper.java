/*
 * Static helpers for one token's crypto. They build a device key from the shared key parts and the
 * context, encrypt or decrypt through CryptoUtils with algorithm code 3 and a chosen cipher mode,
 * compute truncated MACs, format responses and rewrite flag bytes inside TLV messages. aesCrypt is
 * the common cipher path: cryptNoIv, computeSignature and selectValue all go through it, so any
 * nonzero CryptoUtils result code surfaces as an Exception whose message is that code. No state is
 * kept between calls apart from the static key parts.
 */
package app.crypto2;

import app.session.CryptoContext;
import app.crypto.CryptoUtils;
import app.result.OperationResult;
import app.report.ReportWriter;
import result.CryptoResult;
import app.ixtavel.AuthResponse;
import app.ixtavel.MessageCodec;
import com.cyvevex.digipass.sdk.models.d_2;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;

public final class CryptoHelper {
    // Placeholder key material; the four parts are joined into a 64-byte key.
    public static final byte[] keyPart1 = new byte[16];
    public static final byte[] keyPart2 = new byte[16];
    public static final byte[] keyPart3 = new byte[16];
    public static final byte[] keyPart4 = new byte[16];

    /**
     * One decoded flag byte. tagNumber is the high nibble plus one and enabled comes from the low
     * nibble; the constructor argument is ignored.
     */
    public static final class TlvFlags {
        public boolean enabled;
        public byte tagNumber;

        public TlvFlags(byte unused) {
        }
    }

    /**
     * Copies the response field by field, has ReportWriter write header, body and footer into one
     * buffer, and upper-cases the text. An SDK exception's own code, or -4299 for any other
     * exception, is rethrown as an Exception whose message is that code.
     */
    public static String toDisplayString(AuthResponse response) throws Exception {
        OperationResult operationResult;
        AuthResponse copy = new AuthResponse(1);
        copy.length = response.length;
        copy.value = response.value;
        copy.encrypted = response.encrypted;
        copy.status = response.status;
        copy.ivHex = response.ivHex;
        copy.code = response.code;
        copy.type = response.type;
        copy.payloadHex = response.payloadHex;
        copy.message = response.message;
        try {
            StringBuffer buffer = new StringBuffer();
            ReportWriter.writeHeader(copy, buffer);
            ReportWriter.writeBody(copy, buffer);
            ReportWriter.writeFooter(copy, buffer);
            operationResult = new OperationResult(0, buffer.toString().toUpperCase());
        } catch (UtilitiesSDKException e) {
            operationResult = new OperationResult(e.a(), 0);
        } catch (Exception e2) {
            operationResult = new OperationResult(-4299, e2, 0);
        }
        if (operationResult.getCode() != 0) {
            throw new Exception("" + operationResult.getCode());
        }
        return (String) operationResult.value;
    }

    /**
     * Picks decrypt or encrypt from the flag and passes the IV through unchanged; a nonzero result
     * code becomes an Exception carrying the code, otherwise the result value is cast to a byte
     * array.
     */
    public static byte[] aesCrypt(boolean decrypt, byte[] key, byte[] data, byte cipherMode, byte[] iv) throws Exception {
        CryptoResult result = decrypt ? CryptoUtils.decrypt((byte) 3, cipherMode, key, iv, data) : CryptoUtils.encrypt((byte) 3, cipherMode, key, iv, data);
        if (result.code != 0) {
            throw new Exception("" + result.code);
        }
        return (byte[]) result.value;
    }

    public static byte[] cryptNoIv(boolean decrypt, byte[] key, byte[] data, byte cipherMode) throws Exception {
        return aesCrypt(decrypt, key, data, cipherMode, null);
    }

    /**
     * Pads data to one 16-byte block with bytes equal to the number of bytes added, e.g. 13 data
     * bytes get three bytes of value 3. Exactly 16 bytes get no padding, and more than 16 make
     * arraycopy throw.
     */
    public static byte[] encryptBlock(byte[] key, byte[] data) {
        byte[] block = new byte[16];
        System.arraycopy(data, 0, block, 0, data.length);
        int length = data.length;
        byte padding = (byte) (16 - length);
        for (int i = length; i < 16; i++) {
            block[i] = padding;
        }
        byte[] encrypted = (byte[]) CryptoUtils.decrypt((byte) 3, (byte) 1, key, null, block).value;
        return encrypted;
    }

    /**
     * Joins the four 16-byte key parts in order into 64 bytes, hex-encodes them, and hands that to
     * KeyDerivation.deriveKey together with the context label bytes and deviceId.
     */
    public static byte[] buildKey(CryptoContext ctx, String deviceId) {
        String label = KeyDerivation.contextString(ctx);
        byte[] labelBytes = label.getBytes();
        byte[] assembled = new byte[64];
        System.arraycopy(keyPart1, 0, assembled, 0, 16);
        System.arraycopy(keyPart2, 0, assembled, 16, 16);
        System.arraycopy(keyPart3, 0, assembled, 32, 16);
        System.arraycopy(keyPart4, 0, assembled, 48, 16);
        return KeyDerivation.deriveKey(labelBytes, ctx, deviceId, CryptoUtils.bytesToHex(assembled));
    }

    /**
     * Derives the device key, encrypts either challengeKey (when filtered) or tag from the config
     * with cipher mode 2 and no IV, then zeroizes the derived key before returning.
     */
    public static byte[] computeSignature(CryptoContext ctx, String deviceId, boolean filtered) throws Exception {
        byte[] key = buildKey(ctx, deviceId);
        CryptoConfig cfg = (CryptoConfig) ctx.config;
        byte[] src = filtered ? cfg.challengeKey : cfg.tag;
        byte[] result = cryptNoIv(false, key, src, (byte) 2);
        CryptoUtils.zeroize(key);
        return result;
    }

    /**
     * HMAC-SHA-256 over the payload, whose MAC trailer parsePayload has already taken off. Only the
     * first 8 result bytes are returned, as 16 hex characters.
     */
    public static String computeMac(AuthResponse resp, byte[] key) {
        byte[] raw = CryptoUtils.hexToBytes(resp.payloadHex);
        byte[] full = (byte[]) CryptoUtils.cipherWithKeyHolder((byte) 3, raw, key).value;
        byte[] mac = new byte[8];
        System.arraycopy(full, 0, mac, 0, 8);
        return CryptoUtils.bytesToHex(mac);
    }

    /**
     * Example: 0x31 gives tagNumber 4 (high nibble 3 plus 1) and enabled true (low nibble 1); any
     * low nibble other than 1 gives false.
     */
    public static void decodeFlagByte(TlvFlags flags, byte b) {
        flags.tagNumber = (byte) (((((b & 255) >> 4) & 15) + 1) & 255);
        flags.enabled = (b & 15) == 1;
    }

    // Rewrites the values of tags 41 and 43 in a TLV message with the flags decoded from tlvDef.
    public static void parseTlvs(byte[] message, byte[] tlvDef) throws d_2 {
        // An all-zero definition leaves the message untouched. Definition byte 1 holds the master
        // flags, and each byte from index 2 on holds the flags for tag 1, 2 and so on; byte 0 is
        // not read.
        if (!CryptoUtils.isAllZero(tlvDef)) {
            TlvFlags masterFlags = new TlvFlags((byte) 0);
            decodeFlagByte(masterFlags, tlvDef[1]);
            int entryCount = tlvDef.length - 2;
            TlvFlags[] perTag = new TlvFlags[entryCount];
            for (int i = 0; i < entryCount; i++) {
                TlvFlags flags = new TlvFlags((byte) 0);
                decodeFlagByte(flags, tlvDef[i + 2]);
                perTag[i] = flags;
            }
            // Byte 1 of the message must be 8, and bytes 2 and 3 must be a big-endian count of the
            // bytes after the four-byte header, e.g. a 20-byte message needs 0x00 0x10.
            MessageCodec.validateMessage(message);
            if (message[1] != 8) {
                throw new d_2(-4003);
            }
            if ((((message[2] & 255) << 8) + (message[3] & 255)) != message.length - 4) {
                throw new d_2(-4002);
            }
            if (!CryptoUtils.isAllZero(message)) {
                // currentTag starts at 9, so a tag 41 or 43 record seen before any tag 20 record
                // uses the ninth per-tag entry when the definition has one, and is otherwise left
                // as it is.
                byte currentTag = 9;
                boolean applyMaster = false;
                int pos = 4;
                while (pos < message.length) {
                    int pos2 = pos + 1;
                    byte tagByte = message[pos];
                    // Both the tag byte and the length byte must be followed by at least one more
                    // byte, and the stated length must fit inside the message.
                    if (pos2 >= message.length) {
                        throw new d_2(-4003);
                    }
                    int pos3 = pos2 + 1;
                    int len = message[pos2] & 255;
                    if (pos3 >= message.length) {
                        throw new d_2(-4003);
                    }
                    int end = len + pos3;
                    if (end > message.length) {
                        throw new d_2(-4003);
                    }
                    // Tags 61 and 17 turn the master flags on and off, and tag 20 sets the current
                    // tag from its first value byte. These cases and the 41/43 cases advance pos
                    // by the two header bytes or by one byte more, not by the stated length; only
                    // other tags jump to end.
                    if (tagByte == 61) {
                        applyMaster = true;
                        pos = pos3;
                    } else if (tagByte == 17) {
                        applyMaster = false;
                        pos = pos3;
                    } else if (tagByte == 20) {
                        currentTag = message[pos3];
                        pos = pos3 + 1;
                    } else if (tagByte == 41 || tagByte == 43) {
                        TlvFlags active = null;
                        if (applyMaster) {
                            active = masterFlags;
                        } else if (currentTag < 1) {
                            throw new d_2(-4003);
                        } else if (currentTag <= entryCount) {
                            active = perTag[currentTag - 1];
                        }
                        if (active != null) {
                            // Tag 41 receives the decoded tag number and tag 43 receives 1 or 0
                            // from enabled.
                            if (tagByte == 41) {
                                message[pos3] = active.tagNumber;
                            } else {
                                message[pos3] = (byte) (active.enabled ? 1 : 0);
                            }
                            pos = pos3 + 1;
                        } else {
                            pos = pos3;
                        }
                    } else {
                        pos = end;
                    }
                }
            }
        }
    }

    /**
     * Returns the stored value when its encrypted state already matches the request. Otherwise it
     * decrypts (when plain text is wanted) or encrypts the hex value with cipher mode 4 and the
     * ivHex IV zero-padded to 16 bytes, and returns the result as hex. An IV longer than 16 bytes
     * makes arraycopy throw.
     */
    public static String selectValue(boolean wantEncrypted, AuthResponse resp, byte[] key) throws Exception {
        if ((resp.encrypted && wantEncrypted) || (!resp.encrypted && !wantEncrypted)) {
            return resp.value;
        }
        byte[] rawIv = CryptoUtils.hexToBytes(resp.ivHex);
        byte[] iv = new byte[16];
        System.arraycopy(rawIv, 0, iv, 0, rawIv.length);
        byte[] data = CryptoUtils.hexToBytes(resp.value);
        return CryptoUtils.bytesToHex(aesCrypt(!wantEncrypted, key, data, (byte) 4, iv));
    }
}
