package app.ixtavel;

import java.io.ByteArrayOutputStream;

import app.crypto2.CryptoFactory;
import app.session.CryptoContext;

/**
 * Test token: a version-8 static vector with two slots and the dynamic vector that activation
 * would store for it.
 */
public final class TokenVectors {
    public static final String SERIAL = "ABC1234567";
    public static final int TIME_SLOT = 1;
    public static final int CHALLENGE_SLOT = 2;

    private static void tlv(ByteArrayOutputStream out, int tag, byte... value) {
        MessageCodec.writeTlv(out, (byte) tag, value);
    }

    private static byte[] slot(int index, int settingsWord, int inputFields) {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        tlv(s, 0x12, (byte) 0);
        tlv(s, 0x13, (byte) 1);
        tlv(s, 0x14, (byte) index);
        tlv(s, 0x15, "LABEL0000001".getBytes());
        tlv(s, 0x16, (byte) 0);
        tlv(s, 0x17, (byte) (settingsWord >> 24), (byte) (settingsWord >> 16), (byte) (settingsWord >> 8), (byte) settingsWord);
        tlv(s, 0x18, (byte) inputFields);
        tlv(s, 0x29, (byte) 6);
        tlv(s, 0x2a, (byte) 0);
        tlv(s, 0x2b, (byte) 0);
        tlv(s, 0x2c, (byte) 0);
        return s.toByteArray();
    }

    /**
     * Slot 1 is time-based (time step 12, units of 8 << 12 seconds), slot 2 takes one challenge
     * field XORed into the high half.
     */
    public static byte[] staticVector() {
        return staticVector(false);
    }

    /** With pin, the token is PIN-protected: 4 to 8 digits, 3 tries. */
    public static byte[] staticVector(boolean pin) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        tlv(body, 0x01, "ABC".getBytes());
        tlv(body, 0x02, new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16});
        tlv(body, 0x03, (byte) (pin ? 1 : 0));
        tlv(body, 0x04, (byte) 4);
        tlv(body, 0x05, (byte) 8);
        tlv(body, 0x06, (byte) 0);
        tlv(body, 0x07, (byte) 0);
        tlv(body, 0x08, (byte) 3);
        tlv(body, 0x09, (byte) 1);
        tlv(body, 0x0a, (byte) 0);
        tlv(body, 0x0b, (byte) 0);
        tlv(body, 0x0c, (byte) 0);
        tlv(body, 0x0e, (byte) 0);
        tlv(body, 0x0f, (byte) 0);
        tlv(body, 0x10, (byte) 0);
        tlv(body, 0x11, slot(TIME_SLOT, 0x000C4000, 0));
        tlv(body, 0x11, slot(CHALLENGE_SLOT, 0x00020000, 1));
        byte[] payload = body.toByteArray();
        byte[] message = new byte[payload.length + 4];
        message[1] = 8;
        message[2] = (byte) (payload.length >> 8);
        message[3] = (byte) payload.length;
        System.arraycopy(payload, 0, message, 4, payload.length);
        return message;
    }

    /**
     * The dynamic vector of the activated token, with its application key.
     */
    public static byte[] dynamicVector(byte[] sv) throws Exception {
        CryptoContext ctx = CryptoFactory.create(sv, null, SERIAL);
        ctx.config.enabled = true;
        ctx.config.algorithm = 1;
        for (int i = 0; i < 16; i++) {
            ctx.config.iv[i] = (byte) (0x30 + i);
        }
        return MessageCodec.encodeLegacyCompact(ctx);
    }
}
