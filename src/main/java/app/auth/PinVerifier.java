package app.auth;

import app.crypto2.OtpGenerator;
import app.result.ServiceResponse;

/**
 * Checks a PIN with the stored token: an empty PIN gives -4025; otherwise the token computes its
 * response to the challenge, and the result carries the token's new dynamic vector. The vectors
 * hold no PIN reference, so a wrong PIN is not told apart here.
 */
public final class PinVerifier {

    public static AuthResult verify(byte[] sv, byte[] dv, String challenge, String pin, String fingerprint) {
        if (pin == null || pin.isEmpty()) {
            return new AuthResult(-4025, dv, 0);
        }
        byte[] data = challenge != null ? challenge.getBytes() : null;
        ServiceResponse response = OtpGenerator.generateResponse(sv, dv, System.currentTimeMillis() / 1000, 1, data,
                data != null ? data.length : 0, null, false, null, false, null, false, fingerprint, null, false, (byte) 0, false);
        return new AuthResult(response.getCode(), response.state != null ? response.state : dv, 0);
    }
}
