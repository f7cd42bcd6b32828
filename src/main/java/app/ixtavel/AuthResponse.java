package app.ixtavel;

/**
 * A secure-channel or activation message: header fields, payload and MAC trailer as parsed by
 * CryptoUtils2.parseHeader/parsePayload, and the value decrypted from it.
 */
public class AuthResponse {
    public byte version;
    public byte messageType;
    public byte flags;
    public boolean flagged;
    public String serialNumber;
    public String identifierHex;
    public String payloadHex;
    public String expectedMac;

    public int length;
    public String value;
    public boolean encrypted;
    public int status;
    public String ivHex;
    public int code;
    public byte type;
    public String message;

    public String selectedValue;
    public boolean pendingUpdate;
    public String label;
    public String signature;

    public AuthResponse(int unused) {
    }
}
