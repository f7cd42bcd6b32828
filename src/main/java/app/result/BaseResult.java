package app.result;

/**
 * Result of an SDK call: code 0 means success, otherwise a negative error code. kind tells which
 * layer produced it.
 */
public class BaseResult {
    public int code;
    public int kind;
    public Exception exception;

    public BaseResult(int code, int kind) {
        this.code = code;
        this.kind = kind;
    }

    public BaseResult(int code, Exception exception, int kind) {
        this(code, kind);
        this.exception = exception;
    }

    public int getCode() {
        return code;
    }
}
