package app.auth;

import app.result.BaseResult;

/**
 * Result of a PIN check by the token SDK: the new dynamic vector, and after a wrong PIN the number
 * of failed attempts.
 */
public class AuthResult extends BaseResult {
    public final byte[] data;
    public final int attempts;

    public AuthResult(int code, byte[] data, int attempts) {
        super(code, 2);
        this.data = data;
        this.attempts = attempts;
    }

    public byte[] getData() {
        return data;
    }
}
