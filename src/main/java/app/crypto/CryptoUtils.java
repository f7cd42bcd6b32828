/*
 * Static helpers for block ciphers, digests, HMAC, random bytes, a block-by-block transform built
 * on BlockTransform, and hex conversion and checks. encrypt, decrypt, the digest and HMAC helpers,
 * counterCrypt and generateRandomBytes return a CryptoResult. It holds status code 0 and the
 * output bytes on success, or a negative code with 3 as the second argument on failure. encrypt
 * and decrypt run validateParams before transform, so the JCE cipher only sees argument
 * combinations that passed those checks. decryptToString puts the key and IV together from the
 * static parts, decrypts hex input through decrypt and decodes the result as UTF-8. deriveKey
 * forwards to counterCrypt.
 */
package app.crypto;

import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

import derivation.BlockTransform;

import result.CryptoResult;

public final class CryptoUtils {

    // Predefined key/IV material: 32 bytes + 16 bytes = 48 bytes total
    public static final byte[] keyPart1 = {0, 0, 0, 0, 0, 0, 0, 0};
    public static final byte[] keyPart2 = {0, 0, 0, 0, 0, 0, 0, 0};
    public static final byte[] keyPart3 = {0, 0, 0, 0, 0, 0, 0, 0};
    public static final byte[] keyPart4 = {0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * decryptToString copies ivPart1 into IV bytes 0 to 7 and ivPart2 into bytes 8 to 15.
     */
    public static final byte[] ivPart1 = {0, 0, 0, 0, 0, 0, 0, 0};
    public static final byte[] ivPart2 = {0, 0, 0, 0, 0, 0, 0, 0};

    public static CryptoResult counterCrypt(byte keyContainer, byte[] input, byte[] initialCounter, int count, int inputLength) {

        // Argument checks run in a fixed order and the first failure decides the code, so a wrong
        // container with null input returns -4201, not -4210.
        if (keyContainer != 3) {
            return new CryptoResult(-4201, 3);
        }
        if (input == null) {
            return new CryptoResult(-4210, 3);
        }
        if (initialCounter == null) {
            return new CryptoResult(-4211, 3);
        }
        if (count <= 0) {
            return new CryptoResult(-4212, 3);
        }
        if (inputLength == 0) {
            return new CryptoResult(-4209, 3);
        }

        BlockTransform bt = new BlockTransform();
        int bs = bt.blockLength;
        // Ceiling division for the block count: if blockLength were 32, an inputLength of 40 gives
        // 2 blocks and 64 bytes of Y, later cut to 40.
        int numBlocks = (inputLength + bs - 1) / bs;

        // Four-byte buffer that writeBlockIndex refills for each block before computeBlock reads
        // it.
        byte[] I = new byte[4];
        byte[] Y = new byte[numBlocks * bs];

        // Each output block is computed from its 1-based block index
        for (int i = 1; i <= numBlocks; i++) {
            bt.writeBlockIndex(i, I);
            // Each block is written into Y at offset (i - 1) * blockLength, so block 1 lands at 0
            // and block 2 at blockLength.
            bt.computeBlock(input, initialCounter, count, I, Y, (i - 1) * bt.blockLength);
        }

        // Truncate to inputLength
        byte[] result = new byte[inputLength];
        System.arraycopy(Y, 0, result, 0, inputLength);

        return new CryptoResult(0, result);
    }

    public static CryptoResult generateRandomBytes(int length) {

        if (length <= 0) {
            return new CryptoResult(-4209, 3);
        }

        byte[] random = new byte[length];
        // Each call seeds a new SecureRandom and fills the whole array.
        new SecureRandom().nextBytes(random);

        return new CryptoResult(0, random);
    }

    public static CryptoResult applyCipher(byte cipherMode, byte[] input) {

        if (input == null) {
            return new CryptoResult(-4205, 3);
        }

        // Modes 1 to 4 map to MD5, SHA-1, SHA-256 and SHA-512, which give 16, 20, 32 and 64 bytes;
        // mode 1 reaches MD5 through the default branch.
        if (cipherMode != 1 && cipherMode != 2 && cipherMode != 3 && cipherMode != 4) {
            return new CryptoResult(-4201, 3);
        }

        Digest cipherEngine;
        switch (cipherMode) {
            case 2:
                cipherEngine = new SHA1Digest();
                break;
            case 3:
                cipherEngine = new SHA256Digest();
                break;
            case 4:
                cipherEngine = new SHA512Digest();
                break;
            default:
                cipherEngine = new MD5Digest();
                break;
        }

        // The output is sized from the chosen digest, so callers get exactly one digest, for
        // example 32 bytes for mode 3.
        byte[] output = new byte[cipherEngine.getDigestSize()];

        cipherEngine.update(input, 0, input.length);
        cipherEngine.doFinal(output, 0);

        return new CryptoResult(0, output);
    }

    public static CryptoResult cipherWithKeyHolder(byte cipherMode, byte[] input, byte[] rawKeyData) {

        if (input == null) {
            return new CryptoResult(-4205, 3);
        }

        if (rawKeyData == null) {
            return new CryptoResult(-4203, 3);
        }

        // Only SHA-1 (mode 2) and SHA-256 (mode 3) are accepted for the HMAC; other modes return
        // -4201 here.
        if (cipherMode != 3 && cipherMode != 2) {
            return new CryptoResult(-4201, 3);
        }

        Digest cipherEngine;
        switch (cipherMode) {
            case 2:
                cipherEngine = new SHA1Digest();
                break;
            case 3:
                cipherEngine = new SHA256Digest();
                break;
            default:
                return new CryptoResult(-4201, 3);
        }

        HMac adapter = new HMac(cipherEngine);
        KeyParameter keyMaterial = null;

        try {
            keyMaterial = new KeyParameter(rawKeyData);
            adapter.init(keyMaterial);

            byte[] output = new byte[cipherEngine.getDigestSize()];
            int inputLength = input.length;

            adapter.update(input, 0, inputLength);
            adapter.doFinal(output, 0);

            return new CryptoResult(0, output);
        } finally {
            // Runs whether the MAC succeeds or throws, and clears the array returned by the key
            // parameter once the MAC is finished.
            if (keyMaterial != null) zeroize(keyMaterial.getKey());
        }
    }

    /**
     * Null or empty input counts as all-zero and returns true at once.
     */
    @Deprecated public static boolean isDegenerate(byte[] data) {

        // Reject all-zero input
        if (isAllZero(data)) return true;

        // Reject input where every byte but one end is '0'
        if (data[0] == '0' ^ data[data.length - 1] == '0') {
            int count = 0;
            for (int i = 0; i < data.length; i++) {
                if (data[i] == '0') count++;
            }
            if (count == data.length - 1) return true;
        }

        // Reject arithmetic progressions (every difference between consecutive bytes is identical)
        int n = data.length - 1;
        int[] diffs = new int[n];
        for (int i = 0; i < n; i++) diffs[i] = data[i] - data[i + 1];
        for (int i = 0; i < n - 1; i++) {
            if (diffs[i] != diffs[i + 1]) return false;
        }

        return true;
    }

    public static String decryptToString(String hex) {

        // Assemble 32-byte key and 16-byte IV from 8-byte parts
        byte[] keyTemp = new byte[32];
        System.arraycopy(keyPart1, 0, keyTemp, 0, keyPart1.length);
        System.arraycopy(keyPart2, 0, keyTemp, 8, keyPart2.length);
        System.arraycopy(keyPart3, 0, keyTemp, 16, keyPart3.length);
        System.arraycopy(keyPart4, 0, keyTemp, 24, keyPart4.length);

        byte[] ivTemp = new byte[16];
        System.arraycopy(ivPart1, 0, ivTemp, 0, ivPart1.length);
        System.arraycopy(ivPart2, 0, ivTemp, 8, ivPart2.length);

        // Mode 3 (16-byte blocks), padding 4 (IV required)
        CryptoResult result = decrypt((byte)3, (byte)4, keyTemp, ivTemp, CryptoUtils.hexToBytes(hex));
        if (result.code != 0) {
            return null;
        }

        try {
            return new String((byte[])result.value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte hexValue(char c) {
        int r;

        // Letters are read by case ranges: 'f' gives 15, 'B' gives 11, '7' gives 7.
        if (c >= 'a') r = c - 'a' + 10;
        else if (c >= 'A') r = c - 'A' + 10;
        else r = c - '0';

        return (byte)r;
    }

    public static int validateParams(byte cipherMode, byte paddingMode, byte[] key, byte[] iv, byte[] input) {
        // Null checks come before mode and length checks, so a null key gives -4203 even when the
        // modes are invalid.
        if (key == null) return -4203;
        if (input == null) return -4205;

        if (cipherMode != 1 && cipherMode != 2 && cipherMode != 3) return -4201;
        if (paddingMode != 1 && paddingMode != 2 && paddingMode != 3 && paddingMode != 4) return -4202;

        switch (cipherMode) {
            case 3:
                if (key.length != 16 && key.length != 24 && key.length != 32) return -4204;

                // Padding modes 3 and 4 accept any input length; the others need a whole number of
                // blocks, so AES with mode 2 and 20 bytes of input gives -4206.
                if (paddingMode != 3 && paddingMode != 4) {
                    if (input.length % 16 != 0) return -4206;
                }

                // The IV length is only checked when an IV is given; padding mode 1 ignores the IV
                // altogether.
                if (paddingMode == 2 || paddingMode == 4 || paddingMode == 3) {
                    if (iv != null && iv.length != 16) return -4207;
                }

                break;
            case 2:
                if (key.length != 16 && key.length != 24) return -4204;

                if (paddingMode != 3 && paddingMode != 4) {
                    if (input.length % 8 != 0) return -4206;
                }

                if (paddingMode == 2 || paddingMode == 4 || paddingMode == 3) {
                    if (iv != null && iv.length != 8) return -4207;
                }

                break;
            default:
                if (key.length != 8) return -4204;

                if (paddingMode != 3 && paddingMode != 4) {
                    if (input.length % 8 != 0) return -4206;
                }

                if (paddingMode == 2 || paddingMode == 4 || paddingMode == 3) {
                    if (iv != null && iv.length != 8) return -4207;
                }

                break;
        }

        // CTR (padding 4) is the only mode that needs an explicit IV; a null IV there is rejected
        // after all length checks pass.
        if (paddingMode == 4 && iv == null) return -4232;

        return 0;
    }

    public static String bytesToHex(byte[] data) {
        if (data == null) return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; ++i) {
            // Masking with 255 reads the byte as unsigned, so -1 becomes "ff" and 10 becomes "a",
            // padded to "0a"; the result is upper-cased to "FF" and "0A".
            String temp = Integer.toHexString(data[i] & 255);
            if (temp.length() == 1) sb.append('0');
            sb.append(temp);
        }
        return sb.toString().toUpperCase();
    }

    public static CryptoResult decrypt(byte cipherMode, byte paddingMode, byte[] key, byte[] iv, byte[] input) {

        int result_code = validateParams(cipherMode, paddingMode, key, iv, input);
        if (result_code != 0) return new CryptoResult(result_code, 3);

        try {
            byte[] decResult = transform(false, cipherMode, paddingMode, key, iv, input);
            return new CryptoResult(result_code, decResult);
        } catch (UtilitiesSDKException e) {
            // The exception's code is passed through, which for failures inside transform is
            // -4299.
            return new CryptoResult(e.a(), 3);
        }
    }

    public static CryptoResult encrypt(byte cipherMode, byte paddingMode, byte[] key, byte[] iv, byte[] input) {

        int result_code = validateParams(cipherMode, paddingMode, key, iv, input);
        if (result_code != 0) return new CryptoResult(result_code, 3);

        try {
            byte[] encResult = transform(true, cipherMode, paddingMode, key, iv, input);
            return new CryptoResult(result_code, encResult);
        } catch (UtilitiesSDKException e) {
            return new CryptoResult(e.a(), 3);
        }
    }

    public static int hexToBytesInto(String hex, byte[] dest, int destOffset) {
        // Each output byte uses two characters, so an odd trailing character is ignored: "7F1"
        // writes the single byte (7 << 4) + 15 = 127.
        int bufferSize = hex.length() / 2;
        for (int i = 0; i < bufferSize; ++i) {
            int j = i * 2;
            // dest must have bufferSize bytes free from destOffset onward.
            dest[i + destOffset] = (byte)((hexValue(hex.charAt(j)) << 4) + hexValue(hex.charAt(j + 1)));
        }
        return bufferSize;
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null) return null;
        byte[] buffer = new byte[hex.length() / 2];
        hexToBytesInto(hex, buffer, 0);
        return buffer;
    }

    public static boolean isAlphanumeric(String str) {
        // Null and empty strings count as valid, and only ASCII digits and letters pass.
        if (isEmpty(str)) return true;

        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                if (c < 'A' || c > 'Z') {
                    if (c < 'a' || c > 'z') return false;
                }
            }
        }

        return true;
    }

    public static boolean isHex(String str) {
        // Null and empty strings count as valid; only 0 to 9, A to F and a to f pass.
        if (isEmpty(str)) return true;

        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                if (c < 'A' || c > 'F') {
                    if (c < 'a' || c > 'f') return false;
                }
            }
        }

        return true;
    }

    public static boolean isEmpty(String parameter) {
        return parameter == null || parameter.length() == 0;
    }

    public static boolean isEmpty(byte[] parameter) {
        return parameter == null || parameter.length == 0;
    }

    /**
     * The block cipher itself. cipherMode 1 DES, 2 triple DES, 3 AES; paddingMode 1 ECB, 2 CBC
     * (zero IV when none), 3 CBC with PKCS#5 padding, 4 CTR from the given counter block.
     */
    public static byte[] transform(boolean encrypt, byte cipherMode, byte paddingMode, byte[] key, byte[] iv, byte[] input) throws UtilitiesSDKException {
        String algorithm = cipherMode == 1 ? "DES" : cipherMode == 2 ? "DESede" : "AES";
        String mode = paddingMode == 1 ? "/ECB/NoPadding" : paddingMode == 2 ? "/CBC/NoPadding" : paddingMode == 3 ? "/CBC/PKCS5Padding" : "/CTR/NoPadding";
        // AES uses 16-byte blocks and DES and triple DES use 8, which sets the size of the zero IV
        // used when none is given.
        int blockSize = cipherMode == 3 ? 16 : 8;
        byte[] cipherKey = key;
        // Java's triple DES wants 24 bytes; a 16-byte key is K1 K2 K1.
        if (cipherMode == 2 && key.length == 16) {
            cipherKey = new byte[24];
            System.arraycopy(key, 0, cipherKey, 0, 16);
            // The expanded key is a new array, so the caller's 16-byte key is left unchanged.
            System.arraycopy(key, 0, cipherKey, 16, 8);
        }
        try {
            Cipher cipher = Cipher.getInstance(algorithm + mode);
            SecretKeySpec spec = new SecretKeySpec(cipherKey, algorithm);
            int opmode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (paddingMode == 1) {
                cipher.init(opmode, spec);
            } else {
                // Every mode other than ECB takes an IV, and a null IV becomes an all-zero block
                // of blockSize bytes.
                cipher.init(opmode, spec, new IvParameterSpec(iv == null ? new byte[blockSize] : iv));
            }
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Any JCE failure, such as a bad key or a padding error on decrypt, is reported only
            // as -4299.
            throw new UtilitiesSDKException(-4299);
        } finally {
            // Only the expanded triple DES copy is wiped; the caller's key array belongs to the
            // caller and is not touched.
            if (cipherKey != key) zeroize(cipherKey);
        }
    }

    /**
     * A 32-byte key from key and salt (PBKDF2 with HMAC-SHA-256, one iteration).
     */
    public static CryptoResult deriveKey(byte[] salt, byte[] key) {
        // The key goes in as counterCrypt's input and the salt as its initial counter, with count
        // 1 and 32 output bytes; a null key returns -4210 and a null salt -4211.
        return counterCrypt((byte) 3, key, salt, 1, 32);
    }

    /** The signed asset is upper-case hex. */
    public static byte[] decode(String hex) {
        return hexToBytes(hex);
    }

    public static boolean isAllZero(byte[] b) {
        // Null and empty arrays both count as all-zero.
        if (b != null && b.length != 0) {
            for (int i = 0; i < b.length; ++i) {
                if (b[i] != 0) return false;
            }
        }
        return true;
    }

    public static void zeroize(byte[] buffer) {
        // A null buffer is accepted and left alone.
        if (buffer != null) {
            for (int i = 0; i < buffer.length; ++i) {
                buffer[i] = 0;
            }
        }
    }

}
