package app.responses;

import app.result.BaseResult;

/**
 * Result of an online activation: data is the static vector, state the first dynamic vector and
 * alias the value emitted to the caller.
 */
public class ActivationResult extends BaseResult {
    public byte algorithm;
    public Object data;
    public byte[] state;
    public String alias;

    public ActivationResult(int code, byte algorithm, byte[] vector, byte[] state, String alias) {
        super(code, 2);
        this.algorithm = algorithm;
        this.data = vector;
        this.state = state;
        this.alias = alias;
    }

    public ActivationResult(int code) {
        super(code, 2);
    }

    public ActivationResult(int code, Exception exception) {
        super(code, exception, 2);
    }

    public byte[] getDv() {
        return state;
    }
}
