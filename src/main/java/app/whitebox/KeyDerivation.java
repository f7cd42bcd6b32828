package app.whitebox;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.params.KeyParams;

import com.cyvevex.digipass.sdk.utils.wbc.WBCSDKException;

/**
 * White-box key derivation of the token SDK: the key table, with the mode and table version,
 * yields an AES key that encrypts the 16-byte input block.
 */
public final class KeyDerivation {

    /** algorithm 3 is AES, the only cipher the white-box tables hold. */
    public static byte[] derive(byte algorithm, byte mode, KeyParams params, byte[] input, byte[] table) throws WBCSDKException {
        if (algorithm != 3) {
            throw new WBCSDKException(-4601);
        }
        if (input == null || input.length != 16 || table == null || table.length == 0) {
            throw new WBCSDKException(-4602);
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(mode);
            digest.update((byte) params.version);
            byte[] key = digest.digest(table);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new WBCSDKException(-4699);
        }
    }
}
