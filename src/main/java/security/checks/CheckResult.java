package security.checks;

/**
 * Outcome of reading the root-check signature file: a result code (0 when the file is valid) and
 * the file version read from it.
 */
public class CheckResult {
    public int code;
    public String version;
    public Exception exception;

    public CheckResult(int code) {
        this.code = code;
    }

    public CheckResult(int code, String version) {
        this.code = code;
        this.version = version;
    }

    public CheckResult(Exception exception, int code) {
        this.exception = exception;
        this.code = code;
    }
}
