package app.ixtavel;

/**
 * A slot's key-settings word (4 bytes), decoded by MessageCodec.parseKeySettings into the flags
 * that select the OTP algorithm.
 */
public class ProtocolSettings {
    public byte[] rawBytes = new byte[4];

    public boolean checksumEnabled;
    public boolean extendedMode;
    public boolean hashMode;
    public boolean hmacMode;
    public boolean tripleDes;
    public boolean doubleEncrypt;
    public boolean finalEncrypt;
    public boolean foldResult;
    public boolean dateMode;
    public long inputFormat;
    public long separatorLength;
    public long timeStep;
    public boolean xorHighHalf;
    public boolean xorLowHalf;
    public boolean chainedInputs;
    public boolean useMac;
    public boolean timeBased;
    public boolean eventBased;
    public boolean lowWord;
    public boolean highWord;
    public boolean duplicateByte;
    public boolean counterDigitDecimal;
    public boolean ready;
    public long padHigh;
    public long padLow;
    public boolean timeDigitDecimal;

    // Combinations of the flags above.
    public boolean restricted;
    public boolean wideMode;
    public boolean legacy;
    public boolean padded;

    public boolean extra;
    public boolean bypass;
    public boolean alternate;
    public long counter;
}
