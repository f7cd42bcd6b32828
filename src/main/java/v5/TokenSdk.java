package v5;

import app.crypto.CryptoUtils;
import app.crypto2.OtpGenerator;
import app.crypto2.ParamBlock;
import app.ixtavel.MessageCodec;
import app.result.ServiceResponse;
import app.session.CryptoContext;

import com.cyvevex.digipass.sdk.models.d_2;

import java.util.Arrays;

/**
 * Entry points of the token SDK over its vector codec and OTP engine.
 */
public final class TokenSdk {

    /**
     * Serial and sequence number of the token whose static and dynamic vectors are given; an
     * invalid vector gives its error code and no properties.
     */
    public static u9.TokenProperties getTokenProperties(byte[] sv, byte[] dv) {
        try {
            CryptoContext ctx = MessageCodec.decodeMessageWithData(sv, dv);
            u9.TokenProperties properties = new u9.TokenProperties(0, ctx.settings.serialNumber, ctx.config.counter);
            ctx.close();
            return properties;
        } catch (d_2 e) {
            return new u9.TokenProperties(e.a(), null, 0);
        }
    }

    /**
     * Response of the token at the given time, for an entry protected by the passwords (2: PIN,
     * 3: PIN and host code). An empty first password gives -4025, and the PIN is checked first
     * (checkPin). Without a challenge the first application answers; a challenge, followed by
     * the host code, goes to the application that takes one.
     */
    public static ServiceResponse generateResponse(byte[] sv, byte[] dv, String[] passwords, String challenge, long time, int kind, String fingerprint) {
        if (passwords.length < kind - 1 || passwords[0] == null || passwords[0].isEmpty()) {
            return new ServiceResponse(-4025, (byte) 0, dv, 0, null, null);
        }
        ServiceResponse checked = checkPin(sv, dv, passwords[0], null);
        if (checked.getCode() != 0) {
            return checked;
        }
        boolean withChallenge = challenge != null && !challenge.isEmpty();
        String input = withChallenge && kind == 3 ? challenge + passwords[1] : challenge;
        return OtpGenerator.generateResponse(sv, checked.state, time, withChallenge ? challengeApplication(sv, dv) : 1, null, 0, null, false, null,
                withChallenge, null, false, fingerprint, withChallenge ? input : null, false, (byte) 0, false);
    }

    /**
     * Checks the PIN of a PIN-protected token against the check value that its dynamic vector
     * keeps, and with a new PIN makes that the token's PIN, by the static vector's policy. A token
     * whose PIN is not set yet takes the new PIN without a check. Codes: -4029 wrong (valueCount
     * the failed tries), -4030 wrong on the last try, -4031 locked; for the new PIN -4025 empty,
     * -4026 short, -4027 long, -4028 weak. The failed tries are kept in the returned vector.
     */
    public static ServiceResponse checkPin(byte[] sv, byte[] dv, String pin, String newPin) {
        try {
            CryptoContext ctx = MessageCodec.decodeMessageWithData(sv, dv);
            // The policy: digits and offset are the PIN's minimum and maximum length, checksum the
            // weak-PIN check, maxDigits the tries; the vector keeps the check value in seed and the
            // failed tries in padding.
            int tries = ctx.config.padding & 0xff;
            int code = 0;
            if (ctx.settings.hasPin && ctx.settings.maxDigits > 0 && tries >= ctx.settings.maxDigits) {
                code = -4031;
            } else if (ctx.settings.hasPin && !CryptoUtils.isAllZero(ctx.config.seed)) {
                if (pin == null || !Arrays.equals(ctx.config.seed, pinCheck(ctx, pin))) {
                    tries++;
                    code = ctx.settings.maxDigits > 0 && tries >= ctx.settings.maxDigits ? -4030 : -4029;
                } else {
                    tries = 0;
                }
            }
            if (code == 0 && newPin != null && ctx.settings.hasPin) {
                code = newPin.isEmpty() ? -4025 : newPin.length() < ctx.settings.digits ? -4026
                        : newPin.length() > ctx.settings.offset ? -4027
                        : ctx.settings.checksum && CryptoUtils.isDegenerate(newPin.getBytes()) ? -4028 : 0;
                if (code == 0) {
                    ctx.config.seed = pinCheck(ctx, newPin);
                }
            }
            ctx.config.padding = (byte) tries;
            ServiceResponse result = new ServiceResponse(code, ctx.config.algorithm, MessageCodec.encodeLegacyCompact(ctx), tries, null, null);
            ctx.close();
            return result;
        } catch (d_2 e) {
            return new ServiceResponse(e.a());
        }
    }

    /** The token's first application that takes data (a challenge); 1 when none does or the vectors are invalid. */
    public static int challengeApplication(byte[] sv, byte[] dv) {
        try {
            CryptoContext ctx = MessageCodec.decodeMessageWithData(sv, dv);
            int application = 1;
            for (int i = ctx.slotCount - 1; i >= 0; i--) {
                if (ctx.slots[i].levelCode > 0) {
                    application = ctx.slots[i].kindCode;
                }
            }
            ctx.close();
            return application;
        } catch (d_2 e) {
            return 1;
        }
    }

    /** First four bytes of an HMAC-SHA-256 under the token's static key over its serial and the PIN. */
    private static byte[] pinCheck(CryptoContext ctx, String pin) {
        byte[] mac = (byte[]) CryptoUtils.cipherWithKeyHolder((byte) 3, (ctx.settings.serialNumber + pin).getBytes(), ctx.settings.secret).value;
        return ParamBlock.copyRange(mac, 0, 4);
    }
}
