/*
 * Mutable per-device token settings reached through a context's settings field. ResponseHelper
 * reads reverse, resync, digitCount and bitLength to decide whether an OTP value is derived and
 * how it is derived. secret starts as a zero-filled 16-byte buffer.
 */
package app.crypto2;

public class DeviceSettings {
    public byte algo;
    public byte bitLength;
    public boolean checksum;
    public boolean decimal;
    public int digits;
    public byte digitCount;
    public boolean extraFlag;
    public boolean hasPin;
    public boolean hexOutput;
    public int offset;
    public boolean lockable;
    public byte maxDigits;
    public byte minDigits;
    public byte mode;
    public boolean ocraEnabled;
    public byte pinLength;
    public boolean reverse;
    public boolean resync;
    public byte[] secret = new byte[16];
    public String serialNumber;
    public byte sizeBits;
    public int timeWindow;
    public boolean useSeed;
}
