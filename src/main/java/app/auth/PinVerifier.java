package app.auth;

import app.result.ServiceResponse;

/**
 * Changes the PIN of the stored token: an empty new PIN gives -4025; otherwise the token checks
 * the current PIN (given as the challenge) and takes the new one (v5.TokenSdk.checkPin). The result
 * carries the token's new dynamic vector and, after a wrong PIN, the failed tries.
 */
public final class PinVerifier {

    public static AuthResult verify(byte[] sv, byte[] dv, String challenge, String pin, String fingerprint) {
        if (pin == null || pin.isEmpty()) {
            return new AuthResult(-4025, dv, 0);
        }
        ServiceResponse response = v5.TokenSdk.checkPin(sv, dv, challenge, pin);
        return new AuthResult(response.getCode(), response.state != null ? response.state : dv, response.valueCount);
    }
}
