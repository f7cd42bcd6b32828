/*
 * Mutable record of per-token crypto state that the helpers reach through a context's config
 * field: CryptoHelper.computeSignature reads challengeKey or tag from it, and ResponseHelper reads
 * strictMode and index. Every array field starts as a zero-filled buffer of fixed size.
 */
package app.crypto2;

public class CryptoConfig {
    public byte[] block = new byte[16];
    public byte[] challengeKey = new byte[16];
    public byte counter;
    public boolean enabled;
    public boolean extended;
    public byte index;
    public byte[] iv = new byte[16];
    public byte[] key = new byte[16];
    public byte keyType;
    public byte length;
    public byte mode;
    public byte algorithm;
    public byte[] nonce = new byte[16];
    public byte padding;
    public byte rounds;
    public byte[] salt = new byte[16];
    public byte[] seed = new byte[4];
    public byte[] sessionKey = new byte[16];
    public byte[] tag = new byte[16];
    public boolean strictMode;
    public boolean useChecksum;
    public byte version;
    public boolean modified;
}
