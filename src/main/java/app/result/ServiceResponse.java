package app.result;

/**
 * Result of an OTP or signature: response is the OTP (first part), second the second part or host
 * code, state the new dynamic vector.
 */
public class ServiceResponse extends BaseResult {
    public byte algorithm;
    public byte[] state;
    public int valueCount;
    public String response;
    public String second;

    public ServiceResponse(int code, byte algorithm, byte[] state, int valueCount, String response, String second) {
        super(code, 2);
        this.algorithm = algorithm;
        this.state = state;
        this.valueCount = valueCount;
        this.response = response;
        this.second = second;
    }

    public ServiceResponse(int code) {
        super(code, 2);
    }

    public ServiceResponse(int code, Exception exception) {
        super(code, exception, 2);
    }
}
