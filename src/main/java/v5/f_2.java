package v5;

import app.crypto.CryptoUtils;
import app.crypto.CryptoUtils2;
import app.ixtavel.AuthResponse;
import app.ixtavel.MessageCodec;
import app.session.CryptoContext;

import com.cyvevex.digipass.sdk.models.d_2;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;

/**
 * Entry points of the token SDK over its vector codec and OTP engine.
 */
public final class f_2 {

    /**
     * Serial and sequence number of the token whose static and dynamic vectors are given; an
     * invalid vector gives its error code and no properties.
     */
    public static u9.b_2 f(byte[] sv, byte[] dv) {
        try {
            CryptoContext ctx = MessageCodec.decodeMessageWithData(sv, dv);
            u9.b_2 properties = new u9.b_2(0, ctx.settings.serialNumber, ctx.config.counter);
            ctx.close();
            return properties;
        } catch (d_2 e) {
            return new u9.b_2(e.a(), null, 0);
        }
    }

    /**
     * Parses a secure-channel message given in hex (header, then payload); a message that is not
     * hex or too short gives -4215.
     */
    public static u9.g_2 h(String message) {
        if (message == null || message.length() % 2 != 0 || !CryptoUtils.isHex(message)) {
            return new u9.g_2(-4215, null);
        }
        try {
            byte[] data = CryptoUtils.hexToBytes(message);
            AuthResponse response = new AuthResponse(0);
            CryptoUtils2.parseHeader(data, response);
            CryptoUtils2.parsePayload(data, response);
            return new u9.g_2(0, response);
        } catch (UtilitiesSDKException e) {
            return new u9.g_2(e.a(), null);
        }
    }
}
