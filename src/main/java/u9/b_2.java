package u9;

import app.result.BaseResult;

/**
 * Properties of the stored token read from its vectors: d is the serial number, f the sequence
 * number (0 to 99).
 */
public class b_2 extends BaseResult {
    public String d;
    public int f;

    public b_2(int code, String serialNumber, int sequenceNumber) {
        super(code, 2);
        this.d = serialNumber;
        this.f = sequenceNumber;
    }
}
