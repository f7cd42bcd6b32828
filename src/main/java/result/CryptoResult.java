package result;

import app.result.BaseResult;

/**
 * Result of a utility crypto call; value holds the output bytes on success.
 */
public class CryptoResult extends BaseResult {
    public Object value;

    public CryptoResult(int code, int kind) {
        super(code, kind);
    }

    public CryptoResult(int code, Object value) {
        super(code, 3);
        this.value = value;
    }

    public CryptoResult(Exception exception, int code) {
        super(code, exception, 3);
    }
}
