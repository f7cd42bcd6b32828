package app.crypto2;

import app.ixtavel.MessageCodec;
import app.session.CryptoContext;
import com.cyvevex.digipass.sdk.models.d_2;

/**
 * Creates a token context from a static vector, with its dynamic vector when there is one.
 */
public final class CryptoFactory {

    /**
     * Without data the dynamic fields start from zero. The static vector holds only the first 3
     * characters of the serial, so the full 10-character serial of the activation message is
     * set. The transaction method starts at 2, the value that decoding gives protocol versions
     * below 3, since a stored dynamic vector must carry 1 to 7.
     */
    public static CryptoContext create(byte[] vector, byte[] data, String serialNumber) throws d_2 {
        if (data != null) {
            return MessageCodec.decodeMessageWithData(vector, data);
        }
        CryptoContext ctx = MessageCodec.decodeMessage(vector);
        ctx.settings.serialNumber = serialNumber;
        ctx.config.mode = 2;
        return ctx;
    }
}
