package app.crypto2;

import app.ixtavel.MessageCodec;
import app.session.CryptoContext;
import com.cyvevex.digipass.sdk.models.d_2;

/**
 * Creates a token context from a static vector, with its dynamic vector when there is one.
 */
public final class CryptoFactory {

    /**
     * Without data the dynamic fields start from zero, and profile becomes their protocol
     * version.
     */
    public static CryptoContext create(byte[] vector, byte[] data, byte profile) throws d_2 {
        if (data != null) {
            return MessageCodec.decodeMessageWithData(vector, data);
        }
        CryptoContext ctx = MessageCodec.decodeMessage(vector);
        ctx.config.version = profile;
        return ctx;
    }
}
