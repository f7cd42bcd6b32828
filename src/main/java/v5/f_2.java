package v5;

import app.crypto2.OtpGenerator;
import app.ixtavel.MessageCodec;
import app.result.ServiceResponse;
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

    /**
     * Response of the token's first application to the challenge at the given time, for an entry
     * protected by the passwords (2: PIN, 3: PIN and host code). An empty first password gives
     * -4025.
     */
    public static ServiceResponse e(byte[] sv, byte[] dv, String[] passwords, String challenge, long time, int kind, String fingerprint) {
        if (passwords.length < kind - 1 || passwords[0] == null || passwords[0].isEmpty()) {
            return new ServiceResponse(-4025);
        }
        byte[] data = challenge != null ? challenge.getBytes() : null;
        return OtpGenerator.generateResponse(sv, dv, time, 1, data, data != null ? data.length : 0, null, false, null,
                false, null, false, fingerprint, null, false, (byte) 0, false);
    }
}
