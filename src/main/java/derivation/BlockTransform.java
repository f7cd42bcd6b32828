package derivation;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * One output block of PBKDF2 with HMAC-SHA-256.
 */
public class BlockTransform {
    private final HMac mac = new HMac(new SHA256Digest());
    public int blockLength = mac.getMacSize();

    /**
     * Writes the 1-based block index big-endian into the 4-byte buffer.
     */
    public void writeBlockIndex(int index, byte[] out) {
        out[0] = (byte) (index >>> 24);
        out[1] = (byte) (index >>> 16);
        out[2] = (byte) (index >>> 8);
        out[3] = (byte) index;
    }

    /**
     * U1 = HMAC(password, salt || I), Ui = HMAC(password, Ui-1); the XOR of all Ui goes to out.
     */
    public void computeBlock(byte[] password, byte[] salt, int iterations, byte[] index, byte[] out, int outOff) {
        byte[] state = new byte[blockLength];
        mac.init(new KeyParameter(password));
        mac.update(salt, 0, salt.length);
        mac.update(index, 0, index.length);
        mac.doFinal(state, 0);
        System.arraycopy(state, 0, out, outOff, blockLength);
        for (int count = 1; count < iterations; count++) {
            mac.update(state, 0, state.length);
            mac.doFinal(state, 0);
            for (int j = 0; j < blockLength; j++) {
                out[outOff + j] ^= state[j];
            }
        }
    }
}
