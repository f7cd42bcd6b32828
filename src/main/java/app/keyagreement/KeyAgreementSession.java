/*
 * Runs one side of a modular key agreement over a caller-supplied modulus and generator; init must
 * succeed before generateProof or verifyProof. generateProof validates its inputs, stores offset
 * and context, and derives the scrambler from iv, label and context data. It then sets the peer
 * value, which recomputes clientHash and sharedSecret, and the secret's bytes go through
 * KeyAgreementUtils.applyCipher. verifyProof recomputes a MAC with KeyAgreementUtils.computeMac
 * and compares it with the expected bytes. All state sits in mutable fields and one shared Digest,
 * so calls on one instance must not overlap.
 */
package app.keyagreement;

import org.bouncycastle.crypto.CryptoException;

import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import org.bouncycastle.crypto.Digest;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

import result.CryptoResult;

import org.bouncycastle.util.BigIntegers;

public class KeyAgreementSession {
    public BigInteger clientHash;
    public BigInteger context;
    /**
     * Picked by init; every hash step reuses this object and relies on doFinal to reset it.
     */
    public Digest digest;
    public BigInteger generator;
    public BigInteger modulus;
    public BigInteger offset;
    public BigInteger peerPublic;
    public SecureRandom random;
    public BigInteger scrambler;
    public BigInteger sharedSecret;
    public boolean initialized = false;

    /**
     * Computes k = hashPair(N, g), then raises (peerPublic − g^scrambler·k mod N) mod N to
     * clientHash·scrambler + offset, modulo N. Example with N = 23, g = 5, k = 3, scrambler 2,
     * clientHash 1, offset 4 and peerPublic 10: 5^2 mod 23 = 2, 2·3 = 6, 10 − 6 = 4, the exponent
     * is 6, and 4^6 = 4096 ≡ 2.
     */
    public final BigInteger deriveSharedSecret() {
        BigInteger hashPair = KeyAgreementUtils.hashPair(this.digest, this.modulus, this.modulus, this.generator);
        BigInteger add = this.clientHash.multiply(this.scrambler).add(this.offset);
        return this.peerPublic.subtract(this.generator.modPow(this.scrambler, this.modulus).multiply(hashPair).mod(this.modulus)).mod(this.modulus).modPow(add, this.modulus);
    }

    public BigInteger generatePrivateValue() {
        // Lower bound is 2^(n - 1) with n at most 256 bits, upper bound is modulus - 1
        int min = Math.min(256, this.modulus.bitLength() / 2);
        // Both bounds are inclusive; a 2048-bit modulus gives a lower bound of 2^255.
        return BigIntegers.createRandomInRange(KeyAgreementUtils.ONE_VALUE.shiftLeft(min - 1), this.modulus.subtract(KeyAgreementUtils.ONE_VALUE), this.random);
    }

    /**
     * The first failing check decides the code. UtilitiesSDKException codes, and a CryptoException
     * as -4299, are returned in a CryptoResult rather than thrown.
     */
    public CryptoResult generateProof(BigInteger peerValue, BigInteger contextValue, BigInteger offsetValue, byte[] iv, byte[] label, byte[] contextData) {
        try {
            if (this.initialized) {
                KeyAgreementUtils.checkValue(peerValue, this.modulus);
                KeyAgreementUtils.checkNotMultiple(contextValue, this.modulus);
                validateOffset(offsetValue, this.modulus);
                KeyAgreementUtils.checkIv(iv);
                KeyAgreementUtils.checkLabel(label);
                KeyAgreementUtils.checkContext(contextData);
                // Offset, context and scrambler must all be set before setPeerPublicValue, which
                // reads all three.
                this.offset = offsetValue;
                this.context = contextValue;
                this.scrambler = KeyAgreementUtils.deriveScrambler(this.digest, this.modulus, iv, label, contextData);
                setPeerPublicValue(peerValue);
                Digest blockCipher = this.digest;
                // The secret is passed as minimal unsigned big-endian bytes, so its length drops
                // when it has leading zero bytes.
                return new CryptoResult(0, KeyAgreementUtils.applyCipher(KeyAgreementUtils.getCipherMode(blockCipher), BigIntegers.asUnsignedByteArray(this.sharedSecret)));
            }
            throw new UtilitiesSDKException(-4259);
        } catch (UtilitiesSDKException e) {
            return new CryptoResult(e.a(), 3);
        } catch (CryptoException unused) {
            return new CryptoResult(-4299, 3);
        }
    }

    /**
     * Any multiple of N reduces to zero and raises CryptoException, e.g. 46 with N = 23; 30 with N
     * = 23 is stored as 7.
     */
    public BigInteger setPeerPublicValue(BigInteger value) throws CryptoException {
        BigInteger mod = value.mod(this.modulus);
        if (!mod.equals(KeyAgreementUtils.ZERO_VALUE)) {
            this.peerPublic = mod;
            this.clientHash = KeyAgreementUtils.hashPair(this.digest, this.modulus, this.context, this.peerPublic);
            BigInteger deriveSharedSecret = deriveSharedSecret();
            this.sharedSecret = deriveSharedSecret;
            return deriveSharedSecret;
        }
        throw new CryptoException("Invalid public value: 0");
    }

    public void init(BigInteger modulus, BigInteger generator, byte mode, SecureRandom random) {
        try {
            // Codes are -4246 for the modulus, -4245 for the generator, -4201 for the mode and
            // -4258 for the random source. Fields change only after every check passes, so a
            // failed call leaves the session unchanged.
            if (modulus == null || BigInteger.ZERO.equals(modulus)) {
                throw new UtilitiesSDKException(-4246);
            }
            if (generator == null || BigInteger.ZERO.equals(generator)) {
                throw new UtilitiesSDKException(-4245);
            }
            KeyAgreementUtils.checkMode(mode);
            if (random == null) {
                throw new UtilitiesSDKException(-4258);
            }
            KeyAgreementUtils.checkMode(mode);
            // Mode 1 selects MD5, 2 selects SHA-1 and 3 selects SHA-256.
            // getCipherMode maps back the same way.
            Digest engine = mode != 1 ? mode != 2 ? new SHA256Digest() : new SHA1Digest() : new MD5Digest();
            this.modulus = modulus;
            this.generator = generator;
            this.digest = engine;
            this.random = random;
            this.initialized = true;
        } catch (UtilitiesSDKException e) {
            // Rethrown unchecked; any other exception becomes code -4299.
            throw sneakyThrow(e);
        } catch (Exception unused) {
            throw sneakyThrow(new UtilitiesSDKException(-4299));
        }
    }

    /**
     * Returns false only on a MAC mismatch. A null expected value (-4252), a non-32-byte one
     * (-4253), an invalid key, public value or mac, or a failed computeMac throws its code
     * unchecked.
     */
    public boolean verifyProof(byte[] expected, byte[] key, BigInteger publicValue, byte[] mac) {
        try {
            if (this.initialized) {
                if (expected == null) {
                    throw new UtilitiesSDKException(-4252);
                }
                if (expected.length == 32) {
                    KeyAgreementUtils.checkKey(key);
                    KeyAgreementUtils.checkNotMultiple(publicValue, this.modulus);
                    KeyAgreementUtils.checkMac(mac);
                    CryptoResult computeMac = KeyAgreementUtils.computeMac(KeyAgreementUtils.getCipherMode(this.digest), key, publicValue, mac);
                    int i = computeMac.code;
                    if (i == 0) {
                        // isEqual's running time does not depend on where the bytes differ.
                        return MessageDigest.isEqual(expected, (byte[]) computeMac.value);
                    }
                    throw new UtilitiesSDKException(i);
                }
                throw new UtilitiesSDKException(-4253);
            }
            throw new UtilitiesSDKException(-4259);
        } catch (UtilitiesSDKException e) {
            throw sneakyThrow(e);
        } catch (Exception unused) {
            throw sneakyThrow(new UtilitiesSDKException(-4299));
        }
    }

    /**
     * Null gives -4243, zero or a multiple of the modulus gives -4242, and more than 256 unsigned
     * bytes gives -4244.
     */
    public static void validateOffset(BigInteger value, BigInteger modulus) throws UtilitiesSDKException {
        if (value != null) {
            if (!value.equals(BigInteger.ZERO) && !value.mod(modulus).equals(BigInteger.ZERO)) {
                if (BigIntegers.asUnsignedByteArray(value).length > 256) {
                    throw new UtilitiesSDKException(-4244);
                }
                return;
            }
            throw new UtilitiesSDKException(-4242);
        }
        throw new UtilitiesSDKException(-4243);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the exception leaves unchanged; the return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
