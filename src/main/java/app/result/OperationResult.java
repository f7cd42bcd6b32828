package app.result;

/**
 * Result of a token operation: the new dynamic vector (state), the algorithm byte stored with it
 * and the produced value.
 */
public class OperationResult extends BaseResult {
    public byte algorithm;
    public byte[] state;
    public int valueCount;
    public Object value;

    public OperationResult(int code, byte algorithm, byte[] state, int valueCount, String value) {
        super(code, 2);
        this.algorithm = algorithm;
        this.state = state;
        this.valueCount = valueCount;
        this.value = value;
    }

    public OperationResult(int code, String value) {
        super(code, 0);
        this.value = value;
    }

    public OperationResult(int code, int kind) {
        super(code, kind);
    }

    public OperationResult(int code, Exception exception, int kind) {
        super(code, exception, kind);
    }
}
