/*
 * Static checks and byte helpers used by KeyAgreementSession. Each check method throws
 * UtilitiesSDKException with one code per fault and returns silently when the input passes. The
 * packing methods buildRequest, computeMac and computeTagMessage run those checks, concatenate
 * their fields with no length prefixes and pass the bytes to CryptoUtils, turning any exception
 * into a CryptoResult code. Mode bytes 1, 2 and 3 stand for the MD5, SHA-1 and SHA-256 digests in
 * getCipherMode. hashPair and deriveScrambler feed a caller's Digest and leave it reset by
 * doFinal.
 */
package app.keyagreement;

import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import app.crypto.CryptoUtils;

import org.bouncycastle.util.BigIntegers;

import org.bouncycastle.crypto.Digest;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

import result.CryptoResult;

public final class KeyAgreementUtils {
    public static BigInteger ZERO_VALUE = BigInteger.valueOf(0);
    public static BigInteger ONE_VALUE = BigInteger.valueOf(1);

    /**
     * Unwraps a CryptoUtils result: code 0 yields the bytes and any other code is rethrown, so
     * callers can chain calls without checking codes.
     */
    public static byte[] applyCipher(byte b, byte[] data) throws UtilitiesSDKException {
        CryptoResult applyCipher = CryptoUtils.applyCipher(b, data);
        int i = applyCipher.code;
        if (i == 0) {
            return (byte[]) applyCipher.value;
        }
        throw new UtilitiesSDKException(i);
    }

    /**
     * After the checks, writes the XOR of the transformed modulus and generator, then the
     * transformed label, the raw iv, publicValue, value and mac, and transforms the whole buffer
     * once more. A null modulus or generator passes the zero tests, fails later with a
     * NullPointerException and is reported as -4299.
     */
    public static CryptoResult buildRequest(byte b, BigInteger modulus, BigInteger generator, BigInteger publicValue, BigInteger value, byte[] mac, byte[] label, byte[] iv) {
        try {
            checkMode(b);
            if (BigInteger.ZERO.equals(modulus)) {
                throw new UtilitiesSDKException(-4246);
            }
            if (!BigInteger.ZERO.equals(generator)) {
                checkNotMultiple(publicValue, modulus);
                checkValue(value, modulus);
                checkMac(mac);
                checkLabel(label);
                checkIv(iv);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] applyCipher = applyCipher(b, BigIntegers.asUnsignedByteArray(modulus));
                byte[] applyCipher2 = applyCipher(b, BigIntegers.asUnsignedByteArray(generator));
                // Only the shorter length is XORed: with 20-byte and 32-byte results, the output
                // has 20 bytes.
                byte[] xored = new byte[Math.min(applyCipher.length, applyCipher2.length)];
                for (int i = 0; i < xored.length; i++) {
                    xored[i] = (byte) (applyCipher[i] ^ applyCipher2[i]);
                }
                byteArrayOutputStream.write(xored);
                byteArrayOutputStream.write(applyCipher(b, label));
                byteArrayOutputStream.write(iv);
                // These are minimal unsigned bytes, so the fields vary in length with their
                // values.
                byteArrayOutputStream.write(BigIntegers.asUnsignedByteArray(publicValue));
                byteArrayOutputStream.write(BigIntegers.asUnsignedByteArray(value));
                byteArrayOutputStream.write(mac);
                return new CryptoResult(0, applyCipher(b, byteArrayOutputStream.toByteArray()));
            }
            throw new UtilitiesSDKException(-4245);
        } catch (UtilitiesSDKException e) {
            return new CryptoResult(e.a(), 3);
        } catch (Exception unused) {
            return new CryptoResult(-4299, 3);
        }
    }

    /**
     * Inverse of the mapping in init; any other digest gives -4201, the same code checkMode uses.
     */
    public static byte getCipherMode(Digest blockCipher) throws UtilitiesSDKException {
        if (blockCipher instanceof MD5Digest) {
            return (byte) 1;
        }
        if (blockCipher instanceof SHA1Digest) {
            return (byte) 2;
        }
        if (blockCipher instanceof SHA256Digest) {
            return (byte) 3;
        }
        throw new UtilitiesSDKException(-4201);
    }

    /**
     * Pads both values to the modulus byte length, ceil(bits/8), so a 2048-bit modulus gives 256
     * bytes each and a 12-bit one gives 2. The digest output is read as a non-negative integer.
     */
    public static BigInteger hashPair(Digest blockCipher, BigInteger modulus, BigInteger first, BigInteger second) {
        int byteLength = (modulus.bitLength() + 7) / 8;
        byte[] fixedLengthBytes = toFixedLengthBytes(first, byteLength);
        byte[] fixedLengthBytes2 = toFixedLengthBytes(second, byteLength);
        blockCipher.update(fixedLengthBytes, 0, fixedLengthBytes.length);
        blockCipher.update(fixedLengthBytes2, 0, fixedLengthBytes2.length);
        byte[] out = new byte[blockCipher.getDigestSize()];
        blockCipher.doFinal(out, 0);
        return new BigInteger(1, out);
    }

    public static void checkMode(byte b) throws UtilitiesSDKException {
        if (b != 1 && b != 2 && b != 3) {
            throw new UtilitiesSDKException(-4201);
        }
    }

    /**
     * Null gives -4240, zero gives -4239, and more than 256 unsigned bytes gives -4241.
     */
    public static void checkPublicValue(BigInteger value) throws UtilitiesSDKException {
        if (value != null) {
            if (!BigInteger.ZERO.equals(value)) {
                if (BigIntegers.asUnsignedByteArray(value).length > 256) {
                    throw new UtilitiesSDKException(-4241);
                }
                return;
            }
            throw new UtilitiesSDKException(-4239);
        }
        throw new UtilitiesSDKException(-4240);
    }

    /**
     * A multiple of the modulus, such as 46 with modulus 23, reuses the zero code -4239.
     */
    public static void checkNotMultiple(BigInteger value, BigInteger modulus) throws UtilitiesSDKException {
        checkPublicValue(value);
        if (value.mod(modulus).equals(BigInteger.ZERO)) {
            throw new UtilitiesSDKException(-4239);
        }
    }

    public static void checkKey(byte[] key) throws UtilitiesSDKException {
        if (key != null) {
            if (key.length != 32) {
                throw new UtilitiesSDKException(-4251);
            }
            return;
        }
        throw new UtilitiesSDKException(-4250);
    }

    /**
     * Left-pads with zero bytes, e.g. 0x01FF to length 4 becomes 00 00 01 FF; a value already at
     * or over the length is returned unchanged, not truncated.
     */
    public static byte[] toFixedLengthBytes(BigInteger value, int length) {
        byte[] bytes = BigIntegers.asUnsignedByteArray(value);
        if (bytes.length < length) {
            byte[] padded = new byte[length];
            System.arraycopy(bytes, 0, padded, length - bytes.length, bytes.length);
            return padded;
        }
        return bytes;
    }

    /**
     * Unlike checkPublicValue, length is tested before zero: null gives -4234, over 256 bytes
     * gives -4235, and zero or a multiple of the modulus gives -4233.
     */
    public static void checkValue(BigInteger value, BigInteger modulus) throws UtilitiesSDKException {
        if (value != null) {
            if (BigIntegers.asUnsignedByteArray(value).length > 256) {
                throw new UtilitiesSDKException(-4235);
            }
            if (!BigInteger.ZERO.equals(value) && !value.mod(modulus).equals(BigInteger.ZERO)) {
                return;
            }
            throw new UtilitiesSDKException(-4233);
        }
        throw new UtilitiesSDKException(-4234);
    }

    /**
     * An all-zero label gives -4247; otherwise the length must be 4 to 64 inclusive, or -4248
     * follows.
     */
    public static void checkLabel(byte[] label) throws UtilitiesSDKException {
        if (!CryptoUtils.isAllZero(label)) {
            if (label.length <= 64 && label.length >= 4) {
                return;
            }
            throw new UtilitiesSDKException(-4248);
        }
        throw new UtilitiesSDKException(-4247);
    }

    /**
     * The mac must be non-zero (-4203) and exactly 32 bytes (-4204).
     */
    public static void checkMac(byte[] mac) throws UtilitiesSDKException {
        if (!CryptoUtils.isAllZero(mac)) {
            if (mac.length == 32) {
                return;
            }
            throw new UtilitiesSDKException(-4204);
        }
        throw new UtilitiesSDKException(-4203);
    }

    /**
     * Transforms the publicValue bytes, key and mac, concatenated in that order; unlike
     * verifyProof, it does not check publicValue against a modulus.
     */
    public static CryptoResult computeMac(byte b, byte[] key, BigInteger publicValue, byte[] mac) {
        try {
            checkMode(b);
            checkKey(key);
            checkPublicValue(publicValue);
            checkMac(mac);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(BigIntegers.asUnsignedByteArray(publicValue));
            byteArrayOutputStream.write(key);
            byteArrayOutputStream.write(mac);
            return new CryptoResult(0, applyCipher(b, byteArrayOutputStream.toByteArray()));
        } catch (UtilitiesSDKException e) {
            return new CryptoResult(e.a(), 3);
        } catch (Exception unused) {
            return new CryptoResult(-4299, 3);
        }
    }

    /**
     * Hashes label, one separator byte and contextData, then hashes iv followed by that first
     * hash; the hash buffer holds both outputs. The result width is the digest size: 16, 20 or 32
     * bytes.
     */
    public static BigInteger deriveScrambler(Digest blockCipher, BigInteger modulus, byte[] iv, byte[] label, byte[] contextData) {
        byte[] hash = new byte[blockCipher.getDigestSize()];
        blockCipher.update(label, 0, label.length);
        blockCipher.update((byte) 58);
        blockCipher.update(contextData, 0, contextData.length);
        blockCipher.doFinal(hash, 0);
        blockCipher.update(iv, 0, iv.length);
        blockCipher.update(hash, 0, hash.length);
        blockCipher.doFinal(hash, 0);
        return new BigInteger(1, hash);
    }

    /**
     * Same rules as checkLabel, with code -4254 for all zero and -4255 for length.
     */
    public static void checkContext(byte[] contextData) throws UtilitiesSDKException {
        if (!CryptoUtils.isAllZero(contextData)) {
            if (contextData.length <= 64 && contextData.length >= 4) {
                return;
            }
            throw new UtilitiesSDKException(-4255);
        }
        throw new UtilitiesSDKException(-4254);
    }

    /**
     * Builds a six-byte message (01 00, b, 00, 00 01), so b = 5 gives 01 00 05 00 00 01. It passes
     * this with mode 3 and the key, which must pass checkMac.
     */
    public static CryptoResult computeTagMessage(byte[] key, byte b) {
        try {
            checkMac(key);
            byte[] prefix = {1, 0};
            byte[] suffix = {0, 1};
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(prefix);
            byteArrayOutputStream.write(b);
            byteArrayOutputStream.write(0);
            byteArrayOutputStream.write(suffix);
            return CryptoUtils.cipherWithKeyHolder((byte) 3, byteArrayOutputStream.toByteArray(), key);
        } catch (UtilitiesSDKException e) {
            return new CryptoResult(e.a(), 3);
        } catch (Exception unused) {
            return new CryptoResult(-4299, 3);
        }
    }

    /**
     * An all-zero iv gives -4211; otherwise it must be exactly 16 bytes, or -4249 follows.
     */
    public static void checkIv(byte[] iv) throws UtilitiesSDKException {
        if (!CryptoUtils.isAllZero(iv)) {
            if (iv.length == 16) {
                return;
            }
            throw new UtilitiesSDKException(-4249);
        }
        throw new UtilitiesSDKException(-4211);
    }
}
