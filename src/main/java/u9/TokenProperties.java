package u9;

import app.result.BaseResult;

/**
 * Properties of the stored token read from its vectors: its serial number and its sequence
 * number (0 to 99).
 */
public class TokenProperties extends BaseResult {
    public String serialNumber;
    public int sequenceNumber;

    public TokenProperties(int code, String serialNumber, int sequenceNumber) {
        super(code, 2);
        this.serialNumber = serialNumber;
        this.sequenceNumber = sequenceNumber;
    }
}
