package v5;

import app.ixtavel.MessageCodec;
import app.session.CryptoContext;

import com.cyvevex.digipass.sdk.models.d_2;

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
}
