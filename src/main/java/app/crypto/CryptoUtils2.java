/*
 * Holds static helpers with no state of their own, in four groups: validators that turn bad hex
 * input into distinct DSAPPException codes, Diffie-Hellman key agreement and key pair generation
 * over the fixed DhParams group, a MAC check plus encryption under keys derived from one 32-byte
 * key, and parsers for a 15-byte binary header and its payload into an AuthResponse.
 * performKeyExchange runs its validators before touching the session, and encryptWithKeys calls
 * verifyEncryptedValue before it encrypts anything. parseHeader must run before parsePayload,
 * which reads the messageType and flags that parseHeader stores. The rest are host
 * canonicalization built on parseInetAddress, Kotlin-style range and exception helpers, and
 * table-driven nibble substitution routines over 4x4 byte grids.
 */
package app.crypto;

import app.keyagreement.KeyAgreementSession;
import app.keyagreement.KeyAgreementUtils;
import app.crypto2.ParamBlock;
import app.ixtavel.AuthResponse;
import app.model.KeyPairResult;
import app.params.DhParams;

import result.CryptoResult;

import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;
import com.cyvevex.dsapp.client.exceptions.DSAPPException;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.math.BigInteger;
import java.net.IDN;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Result;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import okhttp3.internal.Util;

import okio.Buffer;

public class CryptoUtils2 {

    /**
     * Validates all six inputs, derives a proof from a session over the fixed DhParams group, then
     * builds a request from that proof, and returns both as hex with tag 1.
     */
    public static KeyPairResult performKeyExchange(String modulus, String publicKey, String secretKey, String identifier, String label, String initializationVector) throws DSAPPException {
        try {
            // Validation order fixes which code comes back when several inputs are bad: modulus
            // (-5700..-5703), public key, secret, identifier, label, then IV.
            BigInteger parsedModulus = parseModulus(modulus);
            BigInteger parsedPublicKey = parseBigInteger(publicKey);
            BigInteger parsedSecretKey = parseBigIntegerMod(secretKey);
            checkIdentifierLength(identifier);
            checkLabelLength(label);
            checkHex32(initializationVector);
            byte[] ivBytes = CryptoUtils.hexToBytes(initializationVector);
            // Identifier and label lengths were checked in chars, not bytes, so a non-ASCII value
            // of 64 chars can encode to more than 64 UTF-8 bytes.
            byte[] identifierBytes = identifier.getBytes("UTF-8");
            byte[] labelBytes = label.getBytes("UTF-8");
            KeyAgreementSession keyAgreementSession = new KeyAgreementSession();
            BigInteger dhModulus = DhParams.modulus;
            BigInteger dhGenerator = DhParams.generator;
            // Same group, type byte 3 and random source as generateKeyPair.
            keyAgreementSession.init(dhModulus, dhGenerator, (byte) 3, DhParams.random);
            CryptoResult proofResult = keyAgreementSession.generateProof(parsedSecretKey, parsedModulus, parsedPublicKey, ivBytes, identifierBytes, labelBytes);
            // Any nonzero code from the proof or request step is reported as the generic -4501,
            // hiding the underlying code.
            if (proofResult.code != 0) {
                throw new DSAPPException(-4501);
            }
            byte[] proof = (byte[]) proofResult.value;
            CryptoResult requestResult = KeyAgreementUtils.buildRequest((byte) 3, dhModulus, dhGenerator, parsedModulus, parsedSecretKey, proof, identifierBytes, ivBytes);
            if (requestResult.code != 0) {
                throw new DSAPPException(-4501);
            }
            // The first field is the proof hex and the second is the request hex.
            return new KeyPairResult(CryptoUtils.bytesToHex(proof), CryptoUtils.bytesToHex((byte[]) requestResult.value), 1);
        } catch (DSAPPException e) {
            throw e;
        } catch (Exception e2) {
            throw new DSAPPException(-4501, e2);
        }
    }

    /**
     * Succeeds only if the HMAC of encryptedValue, under a key derived from the 32-byte key, is
     * exactly sessionKeyHex (the message's MAC). An all-zero encryptedValue is refused before the session key is
     * checked.
     */
    public static void verifyEncryptedValue(String keyHex, byte[] encryptedValue, String sessionKeyHex) throws DSAPPException {
        try {
            // Key format is checked first, so a bad key reports -5719..-5721 even when
            // encryptedValue is all zero.
            byte[] key64 = decodeKey64(keyHex);
            if (CryptoUtils.isAllZero(encryptedValue)) {
                throw new DSAPPException(-5738);
            }
            checkSessionKey(sessionKeyHex);
            // Derivation byte -78 gives the MAC key; encryptWithKeys uses -80 for the encryption
            // key, so the two keys differ.
            CryptoResult keyResult = KeyAgreementUtils.computeTagMessage(key64, (byte) -78);
            if (keyResult.code != 0) {
                throw new DSAPPException(-4501);
            }
            CryptoResult decryptResult = CryptoUtils.cipherWithKeyHolder((byte) 3, encryptedValue, (byte[]) keyResult.value);
            if (decryptResult.code != 0) {
                throw new DSAPPException(-4501);
            }
            // Compared as strings, so sessionKeyHex must match the letter case that bytesToHex
            // produces, not just the same bytes.
            if (!sessionKeyHex.equals(CryptoUtils.bytesToHex((byte[]) decryptResult.value))) {
                throw new DSAPPException(-5737);
            }
        } catch (DSAPPException e) {
            throw e;
        } catch (Exception e2) {
            throw new DSAPPException(-4501, e2);
        }
    }

    /**
     * The 8-byte ivHex is appended to valueHex, and the HMAC of the result must first equal the
     * MAC given as sessionKeyHex. Only then is valueHex encrypted, under a second key derived from the same 32-byte key
     * with a different derivation byte. Checks run key, value, IV and session key in that order,
     * which decides the error code.
     */
    public static byte[] encryptWithKeys(String keyHex, String valueHex, String ivHex, String sessionKeyHex) throws DSAPPException {
        try {
            byte[] key64 = decodeKey64(keyHex);
            // Value checks give -5734 for empty and -5735 for non-hex; IV checks give -5731 empty,
            // -5732 wrong length, -5733 non-hex.
            if (CryptoUtils.isEmpty(valueHex)) {
                throw new DSAPPException(-5734);
            } else if (CryptoUtils.isHex(valueHex)) {
                if (CryptoUtils.isEmpty(ivHex)) {
                    throw new DSAPPException(-5731);
                } else if (ivHex.length() != 16) {
                    throw new DSAPPException(-5732);
                } else {
                    if (CryptoUtils.isHex(ivHex)) {
                        checkSessionKey(sessionKeyHex);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byteArrayOutputStream.write(CryptoUtils.hexToBytes(valueHex));
                        byteArrayOutputStream.write(CryptoUtils.hexToBytes(ivHex));
                        // Throws -5737 on a MAC mismatch, so nothing is encrypted unless the MAC
                        // matches.
                        verifyEncryptedValue(keyHex, byteArrayOutputStream.toByteArray(), sessionKeyHex);
                        CryptoResult keyResult = KeyAgreementUtils.computeTagMessage(key64, (byte) -80);
                        if (keyResult.code != 0) {
                            throw new DSAPPException(-4501);
                        }
                        byte[] encryptionKey = (byte[]) keyResult.value;
                        // The 8 IV bytes fill the front of a 16-byte block and the back stays
                        // zero: ivHex "0011223344556677" gives 00 11 22 33 44 55 66 77 followed by
                        // eight 00 bytes.
                        byte[] ivBlock = new byte[16];
                        byte[] ivBytes = CryptoUtils.hexToBytes(ivHex);
                        System.arraycopy(ivBytes, 0, ivBlock, 0, 8);
                        for (int i = 8; i < 16; i++) {
                            ivBlock[i] = 0;
                        }
                        CryptoResult encryptResult = CryptoUtils.encrypt((byte) 3, (byte) 4, encryptionKey, ivBlock, CryptoUtils.hexToBytes(valueHex));
                        if (encryptResult.code != 0) {
                            throw new DSAPPException(-4501);
                        }
                        return (byte[]) encryptResult.value;
                    }
                    throw new DSAPPException(-5733);
                }
            } else {
                throw new DSAPPException(-5735);
            }
        } catch (DSAPPException e) {
            throw e;
        } catch (Exception e2) {
            throw new DSAPPException(-4501, e2);
        }
    }

    /**
     * Returns the same first and last bounds with a new step size, keeping the progression's
     * direction.
     */
    public static final IntProgression withStep(IntProgression progression, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = progression.getFirst();
        int last = progression.getLast();
        // A descending progression keeps a negative step: 10 downTo 0 with step 3 becomes step -3.
        int newStep = progression.getStep() > 0 ? step : -step;
        return IntProgression.Companion.fromClosedRange(first, last, newStep);
    }

    /**
     * Returns a lowercase ASCII host name, or a compact IP literal for addresses, or null when the
     * input can't be used as a host.
     */
    public static final String canonicalizeHost(String host) {
        boolean invalid;
        InetAddress inetAddress;
        if (StringsKt.contains(host, ":", false)) {
            // Square brackets, as in "[::1]", are stripped before parsing; a bare "::1" is parsed
            // whole.
            if (!(StringsKt.startsWith(host, "[", false) && StringsKt.endsWith(host, "]", false))) {
                inetAddress = parseInetAddress(host, 0, host.length());
            } else {
                inetAddress = parseInetAddress(host, 1, host.length() - 1);
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
                // Find the longest run of zero groups so it can be written as "::".
                int longestRunOffset = -1;
                int longestRunLength = 0;
                int runStart = 0;
                int pos = 0;
                while (runStart < address.length) {
                    int runEnd = runStart;
                    while (true) {
                        if (runEnd < 16) {
                            if (address[runEnd] != 0 || address[runEnd + 1] != 0) {
                                break;
                            }
                            runEnd += 2;
                        } else {
                            runEnd = 16;
                            break;
                        }
                    }
                    int runLength = runEnd - runStart;
                    // Only runs of two or more zero groups (4+ bytes) are compressed, and ties
                    // keep the first run because the test is strict.
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart;
                        longestRunLength = runLength;
                    }
                    // Skips the nonzero group that ended the run, since runs always start at even
                    // offsets.
                    runStart = runEnd + 2;
                }
                Buffer buffer = new Buffer();
                while (pos < address.length) {
                    // Trace for 2001:db8:0:0:0:0:0:1: the run is at offset 4, length 10, so output
                    // is "2001", ":db8", "::" then "1", giving "2001:db8::1".
                    if (pos == longestRunOffset) {
                        buffer.writeByte(58);
                        pos += longestRunLength;
                        // A run that reaches the end needs a second colon, so all-zero tail groups
                        // print as "x::".
                        if (pos == 16) {
                            buffer.writeByte(58);
                        }
                    } else {
                        if (pos > 0) {
                            buffer.writeByte(58);
                        }
                        buffer.writeHexadecimalUnsignedLong((long) (((address[pos] & 255) << 8) | (address[pos + 1] & 255)));
                        pos += 2;
                    }
                }
                return buffer.readUtf8();
            } else if (address.length == 4) {
                // InetAddress.getByAddress returns an IPv4 address for IPv4-mapped input, so such
                // hosts print as dotted quads here.
                return inetAddress.getHostAddress();
            } else {
                throw new AssertionError("Invalid IPv6 address: '" + host + '\'');
            }
        } else {
            try {
                // IDN.toASCII throws IllegalArgumentException for labels it can't convert, which
                // the catch below turns into null.
                String asciiHost = IDN.toASCII(host);
                Locale locale = Locale.US;
                String lowerCase = asciiHost.toLowerCase(locale);
                if (lowerCase.length() == 0) {
                    invalid = true;
                } else {
                    invalid = false;
                }
                if (invalid) {
                    return null;
                }
                int length = lowerCase.length();
                int index = 0;
                while (true) {
                    if (index >= length) {
                        invalid = false;
                        break;
                    }
                    char charAt = lowerCase.charAt(index);
                    // Rejects control chars (0..31), DEL and above, and any of the listed
                    // delimiters, any of which would break a URL host.
                    if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0 || StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false) != -1) {
                        invalid = true;
                        break;
                    } else {
                        index++;
                    }
                }
                if (invalid) {
                    return null;
                }
                return lowerCase;
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
    }

    /**
     * Orders null before any non-null value; the same reference, including two nulls, compares
     * equal without calling compareTo.
     */
    public static final <T extends Comparable<? super T>> int compareNullable(T first, T second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Rethrows only VM errors, ThreadDeath and linkage errors; for any other throwable it returns
     * normally so the caller can handle it.
     */
    public static void rethrowFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw ((VirtualMachineError) e);
        } else if (e instanceof ThreadDeath) {
            throw ((ThreadDeath) e);
        } else if (e instanceof LinkageError) {
            throw ((LinkageError) e);
        }
    }

    public static final IntRange rangeUntil(int receiver, int endExclusive) {
        // An exclusive end of Integer.MIN_VALUE would wrap when decremented, so it yields the
        // empty range; otherwise rangeUntil(0, 3) is 0..2.
        if (endExclusive <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(receiver, endExclusive - 1);
    }

    /**
     * Returns the failure wrapper as Object, which is how a boxed kotlin Result failure value is
     * carried.
     */
    public static final Object failureOf(Throwable exception) {
        return new Result.Failure(exception);
    }

    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        // Throwable.addSuppressed rejects self-suppression, so a throwable is never added to
        // itself.
        if ($this$addSuppressed != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
        }
    }

    /**
     * Closes a resource at the end of a block; with no pending cause, close errors propagate,
     * otherwise they are attached to cause as suppressed.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // Swallowed here so the caller's original cause stays the one that propagates.
                    addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Counts down by one inclusively: downTo(3, 0) is 3, 2, 1, 0, and start below end gives an
     * empty progression.
     */
    public static final IntProgression downTo(int start, int end) {
        return IntProgression.Companion.fromClosedRange(start, end, -1);
    }

    /**
     * Accepts exactly 64 hex chars and returns the 32 decoded bytes.
     */
    public static byte[] decodeKey64(String keyHex) throws DSAPPException {
        if (CryptoUtils.isEmpty(keyHex)) {
            throw new DSAPPException(-5719);
        } else if (keyHex.length() != 64) {
            throw new DSAPPException(-5720);
        } else if (CryptoUtils.isHex(keyHex)) {
            return CryptoUtils.hexToBytes(keyHex);
        } else {
            throw new DSAPPException(-5721);
        }
    }

    /**
     * Length is 4 to 64 chars inclusive; empty reports -5704, out of range -5705.
     */
    public static void checkIdentifierLength(String identifier) throws DSAPPException {
        if (CryptoUtils.isEmpty(identifier)) {
            throw new DSAPPException(-5704);
        } else if (identifier.length() < 4 || identifier.length() > 64) {
            throw new DSAPPException(-5705);
        }
    }

    public static void checkLabelLength(String label) throws DSAPPException {
        if (CryptoUtils.isEmpty(label)) {
            throw new DSAPPException(-5706);
        } else if (label.length() < 4 || label.length() > 64) {
            throw new DSAPPException(-5707);
        }
    }

    /**
     * Accepts up to 512 hex chars (2048 bits) and rejects any multiple of the DhParams modulus,
     * zero included, with -5702.
     */
    public static BigInteger parseModulus(String modulusHex) throws DSAPPException {
        if (CryptoUtils.isEmpty(modulusHex)) {
            throw new DSAPPException(-5700);
        } else if (modulusHex.length() > 512) {
            throw new DSAPPException(-5701);
        } else if (CryptoUtils.isHex(modulusHex)) {
            BigInteger bigInteger = new BigInteger(modulusHex, 16);
            if (!bigInteger.mod(DhParams.modulus).equals(BigInteger.ZERO)) {
                return bigInteger;
            }
            throw new DSAPPException(-5702);
        } else {
            throw new DSAPPException(-5703);
        }
    }

    /**
     * Accepts up to 512 hex chars and rejects only the value zero, with -5717.
     */
    public static BigInteger parseBigInteger(String publicKeyHex) throws DSAPPException {
        if (CryptoUtils.isEmpty(publicKeyHex)) {
            throw new DSAPPException(-5715);
        } else if (publicKeyHex.length() > 512) {
            throw new DSAPPException(-5716);
        } else if (CryptoUtils.isHex(publicKeyHex)) {
            BigInteger bigInteger = new BigInteger(publicKeyHex, 16);
            if (!BigInteger.ZERO.equals(bigInteger)) {
                return bigInteger;
            }
            throw new DSAPPException(-5717);
        } else {
            throw new DSAPPException(-5718);
        }
    }

    /**
     * Requires exactly 64 hex chars; empty, length and hex errors report -5722, -5723 and -5724 in
     * that order.
     */
    public static void checkSecretHex(String secretKeyHex) throws DSAPPException {
        if (CryptoUtils.isEmpty(secretKeyHex)) {
            throw new DSAPPException(-5722);
        } else if (secretKeyHex.length() != 64) {
            throw new DSAPPException(-5723);
        } else if (!CryptoUtils.isHex(secretKeyHex)) {
            throw new DSAPPException(-5724);
        }
    }

    /**
     * Same rule as parseModulus, including rejection of zero and multiples of the group modulus,
     * but with codes -5711..-5714.
     */
    public static BigInteger parseBigIntegerMod(String clientValueHex) throws DSAPPException {
        if (CryptoUtils.isEmpty(clientValueHex)) {
            throw new DSAPPException(-5711);
        } else if (clientValueHex.length() > 512) {
            throw new DSAPPException(-5712);
        } else if (CryptoUtils.isHex(clientValueHex)) {
            BigInteger bigInteger = new BigInteger(clientValueHex, 16);
            if (!bigInteger.mod(DhParams.modulus).equals(BigInteger.ZERO)) {
                return bigInteger;
            }
            throw new DSAPPException(-5713);
        } else {
            throw new DSAPPException(-5714);
        }
    }

    /**
     * Requires exactly 32 hex chars, which decode to 16 bytes.
     */
    public static void checkHex32(String initializationVectorHex) throws DSAPPException {
        if (CryptoUtils.isEmpty(initializationVectorHex)) {
            throw new DSAPPException(-5708);
        } else if (initializationVectorHex.length() != 32) {
            throw new DSAPPException(-5709);
        } else if (!CryptoUtils.isHex(initializationVectorHex)) {
            throw new DSAPPException(-5710);
        }
    }

    /**
     * Requires exactly 64 hex chars, with codes -5725..-5727.
     */
    public static void checkPublicHex(String publicKeyHex) throws DSAPPException {
        if (CryptoUtils.isEmpty(publicKeyHex)) {
            throw new DSAPPException(-5725);
        } else if (publicKeyHex.length() != 64) {
            throw new DSAPPException(-5726);
        } else if (!CryptoUtils.isHex(publicKeyHex)) {
            throw new DSAPPException(-5727);
        }
    }

    /**
     * Requires exactly 64 hex chars, so the MAC compared in verifyEncryptedValue is 32 bytes.
     */
    public static void checkSessionKey(String sessionKeyHex) throws DSAPPException {
        if (CryptoUtils.isEmpty(sessionKeyHex)) {
            throw new DSAPPException(-5728);
        } else if (sessionKeyHex.length() != 64) {
            throw new DSAPPException(-5729);
        } else if (!CryptoUtils.isHex(sessionKeyHex)) {
            throw new DSAPPException(-5730);
        }
    }

    /**
     * Parses input[pos, limit) as an IPv6 literal into 16 bytes, writing two bytes per hex group
     * at index b, and returns null for any malformed text.
     */
    public static final InetAddress parseInetAddress(String input, int pos, int limit) {
        try {
            byte[] address = new byte[16];
            int compressionStart = -1;
            int groupStart = -1;
            int b = 0;
            while (pos < limit) {
                // A ninth group, with all 16 bytes already filled, is rejected.
                if (b == 16) {
                    return null;
                }
                int afterDoubleColon = pos + 2;
                if (afterDoubleColon <= limit && StringsKt.startsWith(input, "::", pos, false)) {
                    if (compressionStart != -1) {
                        return null;
                    }
                    // The "::" itself stands for at least one zero group, so b moves past it and
                    // compressionStart marks where the tail begins.
                    b += 2;
                    if (afterDoubleColon == limit) {
                        compressionStart = b;
                        break;
                    }
                    compressionStart = b;
                    groupStart = afterDoubleColon;
                } else {
                    // After the first group, each group needs a ":" separator, and "." switches to
                    // a dotted IPv4 tail.
                    if (b != 0) {
                        if (!StringsKt.startsWith(input, ":", pos, false)) {
                            if (StringsKt.startsWith(input, ".", pos, false)) {
                                // Embedded IPv4 address replacing the last group that was read.
                                int addressOffset = b - 2;
                                int ipv4Index = addressOffset;
                                boolean ipv4Decoded;
                                while (true) {
                                    invalidOctet: {
                                        if (groupStart < limit) {
                                            if (ipv4Index == 16) {
                                                ipv4Decoded = false;
                                                break;
                                            }
                                            if (ipv4Index != addressOffset) {
                                                if (input.charAt(groupStart) != '.') {
                                                    ipv4Decoded = false;
                                                    break;
                                                }
                                                groupStart++;
                                            }
                                            int octet = 0;
                                            int octetEnd;
                                            for (octetEnd = groupStart; octetEnd < limit; octetEnd++) {
                                                char charAt = input.charAt(octetEnd);
                                                if (Intrinsics.compare(charAt, 48) < 0 || Intrinsics.compare(charAt, 57) > 0) {
                                                    break;
                                                }
                                                // A zero value after the first digit means a leading
                                                // zero, so "0" is allowed but "01" and "00" are
                                                // rejected.
                                                if (octet == 0 && groupStart != octetEnd) {
                                                    break invalidOctet;
                                                }
                                                octet = octet * 10 + charAt - 48;
                                                if (octet > 255) {
                                                    break invalidOctet;
                                                }
                                            }
                                            if (octetEnd - groupStart != 0) {
                                                address[ipv4Index] = (byte) octet;
                                                ipv4Index++;
                                                groupStart = octetEnd;
                                                continue;
                                            }
                                        } else if (ipv4Index == addressOffset + 4) {
                                            ipv4Decoded = true;
                                            break;
                                        }
                                    }
                                    ipv4Decoded = false;
                                    break;
                                }
                                if (!ipv4Decoded) {
                                    return null;
                                }
                                // The tail fills four bytes starting at b - 2, so b ends two past
                                // where it was.
                                b += 2;
                                break;
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupStart = pos;
                }
                pos = groupStart;
                int value = 0;
                for (; pos < limit; pos++) {
                    int hexDigit = Util.parseHexDigit(input.charAt(pos));
                    if (hexDigit == -1) {
                        break;
                    }
                    value = (value << 4) + hexDigit;
                }
                int groupLength = pos - groupStart;
                // Groups of zero or more than four hex digits, as in "12345", are invalid.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int next = b + 1;
                address[b] = (byte) (value >>> 8 & 0xff);
                b = next + 1;
                address[next] = (byte) (value & 0xff);
            }
            // Trace for "1::2": after parsing b is 6 and compressionStart 4, so bytes 4..5 move to
            // 14..15 and bytes 4..13 are zeroed, giving 1:0:0:0:0:0:0:2.
            if (b != 16) {
                if (compressionStart == -1) {
                    return null;
                }
                int tailLength = b - compressionStart;
                System.arraycopy(address, compressionStart, address, 16 - tailLength, tailLength);
                Arrays.fill(address, compressionStart, 16 - b + compressionStart, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the 15-byte header: a 2-byte type word, a 2-byte serial prefix, a 3-byte serial number
     * and an 8-byte identifier.
     */
    public static void parseHeader(byte[] data, AuthResponse response) throws UtilitiesSDKException {
        if (data.length < 15) {
            throw new UtilitiesSDKException(-4215);
        }
        int header = readBigEndian(data, 0, 2);
        // The type word packs version in bits 12..15, message type in bits 6..11 and flags in bits
        // 0..5.
        response.version = (byte) (0xf & header >> 12);
        response.messageType = (byte) (header >> 6 & 0x3f);
        // flagged is true only when flags equals 1, though parsePayload treats any nonzero flags
        // as having a trailer.
        response.flagged = (response.flags = (byte) (header & 0x3f)) == 1;
        // Serial number: three base-40 characters followed by a zero-padded seven-digit number.
        int prefixCode = readBigEndian(data, 2, 2);
        // Three base-40 digits top out at 64000 values, so larger codes are rejected.
        if (prefixCode >= 40 * 40 * 40) {
            throw new UtilitiesSDKException(-4214);
        }
        // Trace for code 16452: third 12 is 'C', remaining 411 gives second 11 'B', first 10 'A',
        // so the prefix is "ABC".
        int third = prefixCode % 40;
        int remaining = (prefixCode - third) / 40;
        int second = remaining % 40;
        String prefix = String.valueOf(new char[]{"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ &=%".charAt((remaining - second) / 40),
                "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ &=%".charAt(second),
                "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ &=%".charAt(third)});
        int number = readBigEndian(data, 4, 3);
        // Three bytes can hold up to 16777215, but only seven decimal digits are allowed.
        if (number < 0 || number > 9999999) {
            throw new UtilitiesSDKException(-4214);
        }
        String numberText = String.valueOf(number);
        StringBuffer padding = new StringBuffer();
        // Left-pads to seven digits: 42 becomes "0000042", so a serial reads like "ABC0000042".
        for (int i = 0; i < 7 - numberText.length(); i++) {
            padding.append("0");
        }
        response.serialNumber = new StringBuilder(prefix).append(padding.toString()).append(numberText).toString();
        byte[] identifier = new byte[8];
        System.arraycopy(data, 7, identifier, 0, 8);
        response.identifierHex = CryptoUtils.bytesToHex(identifier);
    }

    /**
     * The payload is everything after the 15-byte header, minus an 8-byte trailer whenever flags
     * is nonzero. The minimum total length is 54 for type 0, 37 for type 1, 17 for type 2 and 15
     * otherwise, plus 8 when flags is nonzero. Example: type 2 with flags 1 needs 25 bytes, and a
     * 25-byte message yields a 2-byte payload.
     */
    public static void parsePayload(byte[] data, AuthResponse response) throws UtilitiesSDKException {
        // Relies on parseHeader having already set messageType and flags on response.
        byte messageType = response.messageType;
        int minLength;
        if (messageType != 0) {
            if (messageType != 1) {
                if (messageType != 2) {
                    minLength = 15;
                } else {
                    minLength = 17;
                }
            } else {
                minLength = 37;
            }
        } else {
            minLength = 54;
        }
        byte flags = response.flags;
        int requiredLength = flags != 0 ? minLength + 8 : minLength;
        if (data.length < requiredLength) {
            throw new UtilitiesSDKException(-4215);
        }
        int trailerLength = flags == 0 ? 0 : 8;
        // The payload is whatever lies between the header and the trailer, so its length varies
        // with the message size.
        int payloadLength = data.length - 15 - trailerLength;
        byte[] payload = new byte[payloadLength];
        System.arraycopy(data, 15, payload, 0, payloadLength);
        response.payloadHex = CryptoUtils.bytesToHex(payload);
        // The trailer is the MAC that CryptoUtil.deriveSession checks.
        response.expectedMac = trailerLength == 0 ? null : CryptoUtils.bytesToHex(ParamBlock.copyRange(data, 15 + payloadLength, trailerLength));
    }

    /**
     * Makes a fresh private exponent x and public value g^x mod p in the fixed DhParams group and
     * returns them as uppercase hex, public first, with tag 0.
     */
    public static KeyPairResult generateKeyPair() throws DSAPPException {
        try {
            KeyAgreementSession session = new KeyAgreementSession();
            session.init(DhParams.modulus, DhParams.generator, (byte) 3, DhParams.random);
            BigInteger publicValue;
            try {
                if (!session.initialized) {
                    throw new UtilitiesSDKException(-4259);
                }
                BigInteger exponent = session.offset = session.generatePrivateValue();
                publicValue = session.context = session.generator.modPow(exponent, session.modulus);
            } catch (UtilitiesSDKException e) {
                throw e;
            } catch (Exception e) {
                throw new UtilitiesSDKException(-4299);
            }
            BigInteger privateExponent = session.offset;
            // toString(16) drops leading zeros, so the hex lengths vary from key to key.
            return new KeyPairResult(publicValue.toString(16).toUpperCase(), privateExponent.toString(16).toUpperCase(), 0);
        } catch (Exception e) {
            throw new DSAPPException(-4501, e);
        }
    }

    /**
     * Reads a 4-bit entry from a 128-byte table that packs 256 nibbles: indexes below 128 use the
     * low nibble of table[index], the rest use the high nibble of table[index - 128].
     */
    public static byte lookupNibble(byte high, byte low, byte[] table) {
        int index = (byte) (high << 4 | low) & 0xff;
        // Example: high 9 and low 3 give index 0x93 = 147, which reads the high nibble of
        // table[19].
        return (byte) ((index < 128 ? (int) table[index] : table[index - 128] >>> 4) & 0xf);
    }

    /**
     * Combines two bytes nibble by nibble: the high nibbles index tables[0] and the low nibbles
     * index tables[1]. Example: left 0x93, right 0x5A gives index 0x95 for the high half and 0x3A
     * for the low half.
     */
    public static byte substituteByte(byte left, byte right, byte[][] tables) {
        byte highNibble = lookupNibble((byte) ((left & 0xff) >>> 4 & 0xff), (byte) ((right & 0xff) >>> 4 & 0xff), tables[0]);
        return (byte) (lookupNibble((byte) (left & 0xf), (byte) (right & 0xf), tables[1]) | highNibble << 4);
    }

    /**
     * Maps each nibble of one byte through a 16-entry table; the low entry is ORed in unmasked, so
     * only entries in 0..15 leave the high nibble intact.
     */
    public static byte substituteSingle(byte value, byte[][] tables) {
        byte lowNibble = tables[1][(byte) (value & 0xf) & 0xff];
        return (byte) (tables[0][(value & 0xff) >>> 4 & 0xff] << 4 | lowNibble);
    }

    /**
     * Reads length bytes as an unsigned big-endian number: {0x01, 0x02} gives 258. With length 4 a
     * top byte of 0x80 or more gives a negative int.
     */
    public static int readBigEndian(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = offset; i < offset + length; i++) {
            // Adding 256 then taking % 256 maps a signed byte to 0..255 before it is shifted into
            // place.
            value += (data[i] + 256) % 256 << (length - i + offset - 1) * 8;
        }
        return value;
    }

    /**
     * Rotates a 4-byte word left in place by shift bytes: 1 turns [a,b,c,d] into [b,c,d,a], 2 into
     * [c,d,a,b], 3 into [d,a,b,c]; other shifts leave it unchanged.
     */
    public static void rotateWord(byte[] word, int shift) {
        if (shift == 1) {
            byte first = word[0];
            word[0] = word[1];
            word[1] = word[2];
            word[2] = word[3];
            word[3] = first;
        } else if (shift == 2) {
            byte first = word[0];
            byte second = word[1];
            word[0] = word[2];
            word[1] = word[3];
            word[2] = first;
            word[3] = second;
        } else if (shift == 3) {
            byte last = word[3];
            word[3] = word[2];
            word[2] = word[1];
            word[1] = word[0];
            word[0] = last;
        }
    }

    /**
     * Folds 16 input bytes per cell from index 15 down to 0, each step through substituteByte with
     * that position's own table pair, so state is in[0] combined with the fold of in[1..15].
     */
    public static void combineSixteen(byte[][] state, byte[][][] inputs, byte[][][][][] tables) {
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                state[row][col] = inputs[row][col][15];
                for (int k = 14; k != -1; k--) {
                    state[row][col] = substituteByte(inputs[row][col][k], state[row][col], tables[row][col][k]);
                }
            }
        }
    }

    /**
     * Looks up each cell's state byte in its own 256-row table and scatters the 16 bytes found,
     * byte k going to output[k/4][k%4] at slot row*4+col. The output has the [4][4][16] shape that
     * combineSixteen reads as inputs.
     */
    public static void expandLookups(byte[][][] output, byte[][] state, byte[][][][] tables) {
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                int column = row * 4 + col;
                for (int k = 0; k < 16; k++) {
                    int index = state[row][col] & 0xff;
                    output[k / 4][k % 4][column] = tables[row][col][index][k];
                }
            }
        }
    }

    /**
     * Same fold as combineSixteen but over four inputs per cell, from index 3 down to 0.
     */
    public static void combineFour(byte[][] state, byte[][][] inputs, byte[][][][][] tables) {
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                state[row][col] = inputs[row][col][3];
                for (int k = 2; k != -1; k--) {
                    state[row][col] = substituteByte(inputs[row][col][k], state[row][col], tables[row][col][k]);
                }
            }
        }
    }

    /**
     * Looks up 4 bytes per cell and stores byte k at output[k][col][row], so each output cell
     * collects one byte from every row of a column. The output has the [4][4][4] shape that
     * combineFour reads.
     */
    public static void gatherLookups(byte[][][] output, byte[][] state, byte[][][][] tables) {
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                for (int k = 0; k < 4; k++) {
                    int index = state[row][col] & 0xff;
                    output[k][col][row] = tables[row][col][index][k];
                }
            }
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
