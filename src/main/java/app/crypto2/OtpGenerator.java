/*
 * Turns an encoded session blob, a challenge and input strings into one-time password or signature
 * text. Both entry points, generateResponse and generateCombinedResponse, first call
 * computeResponse. It decodes the session, checks the slot and the inputs, and writes a freshly
 * derived key into the slot's key register. buildMessage then fills the 8-byte block X9 from date,
 * event and time counters and the inputs, chains it through cipherBlocks, and formats the result
 * with finalizeDigits, formatBytes, splitOutput, applyChecksum and applyCheckDigit. The
 * CryptoContext's key registers, param.settings and param.valueN are changed in place and
 * re-encoded with encodeLegacyCompact into the results that carry a session. buildMessage needs
 * computeResponse to have run first on the same session, because it reads the register
 * computeResponse overwrote.
 */
package app.crypto2;

import app.crypto.CryptoUtils;
import app.result.BaseResult;
import app.result.OperationResult;
import app.result.ServiceResponse;
import app.session.CryptoContext;
import app.ixtavel.MessageCodec;
import app.ixtavel.ProtocolSettings;
import com.cyvevex.digipass.sdk.models.d_2;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class OtpGenerator {

    // Nibble substitution table used by the date-based output scrambling
    public static final int[] permutation = {146, 130, 85, 35, 144, 113, 34, 99, 55, 37, 254, 255, 250, 251, 252, 253, 89, 83, 6, 68, 121, 117, 136, 19, 100, 54, 239, 234, 235, 236, 237, 238, 52, 70, 53, 33, 87, 39, 32, 101, 119, 3, 218, 219, 220, 221, 222, 223, 16, 120, 129, 73, 132, 1, 50, 150, 17, 2, 203, 204, 205, 206, 207, 202, 4, 36, 0, 84, 69, 114, 135, 9, 115, 131, 188, 189, 190, 191, 186, 187, 118, 152, 18, 66, 56, 51, 148, 5, 145, 134, 173, 174, 175, 170, 171, 172, 40, 57, 104, 71, 21, 86, 96, 23, 153, 7, 158, 159, 154, 155, 156, 157, 38, 24, 80, 116, 147, 137, 112, 97, 49, 88, 143, 138, 139, 140, 141, 142, 22, 105, 48, 8, 67, 133, 103, 98, 149, 72, 122, 123, 124, 125, 126, 127, 82, 102, 20, 41, 25, 151, 81, 64, 128, 65, 107, 108, 109, 110, 111, 106, 229, 244, 163, 178, 193, 208, 233, 248, 167, 182, 92, 93, 94, 95, 90, 91, 245, 164, 179, 194, 209, 224, 249, 168, 183, 198, 77, 78, 79, 74, 75, 76, 165, 180, 195, 210, 225, 240, 169, 184, 199, 214, 62, 63, 58, 59, 60, 61, 181, 196, 211, 226, 241, 160, 185, 200, 215, 230, 47, 42, 43, 44, 45, 46, 197, 212, 227, 242, 161, 176, 201, 216, 231, 246, 26, 27, 28, 29, 30, 31, 213, 228, 243, 162, 177, 192, 217, 232, 247, 166, 11, 12, 13, 14, 15, 10};

    /**
     * Carries the one-digit value that buildMessage derives from the date byte or the time counter
     * into finalizeDigits, which stores it in the output.
     */
    public static final class CheckDigit {

        /**
         * Set to X9[7] in date mode, to the time counter modulo 10 (0 to 9 for non-negative
         * counters) when time based, and to 0 otherwise.
         */
        public byte digit;

        public CheckDigit(byte[] block, byte digit) {
            this.digit = digit;
        }
    }

    /**
     * Returned by computeResponse on every non-throwing path, failures included, so callers can
     * still close and re-encode the decoded session; values is what buildMessage later receives as
     * its input strings.
     */
    public static final class OtpResult extends BaseResult {
        public CryptoContext session;

        /**
         * Validated inputs: null, the single pinValue, the otp array as given, or a single
         * 16-character deriveKey hash when mac or dataValue folding applies.
         */
        public String[] values;

        /**
         * Non-zero only when computeResponse passes on the valueCount of a failed
         * KeyDerivation.deriveResult.
         */
        public int valueCount;

        public OtpResult(int errorCode, CryptoContext sessionState, String[] values, int valueCount) {
            super(errorCode, 0);
            this.session = sessionState;
            this.values = values;
            this.valueCount = valueCount;
        }
    }

    /**
     * Hashes the platform-default bytes of param with CryptoUtils.applyCipher mode 3 and folds the
     * digest. The first xorInto XORs bytes 16..31 into 0..15, and the second XORs the folded 8..15
     * into 0..7, so byte i becomes d[i]^d[i+8]^d[i+16]^d[i+24]. The returned 16 hex characters
     * cover those folded bytes. The digest must be at least 32 bytes long or the first xorInto
     * reads past its end.
     */
    public static String deriveKey(String param) {
        byte[] digest = (byte[]) CryptoUtils.applyCipher((byte) 3, param.getBytes()).value;
        xorInto(digest, digest, 16, 16);
        xorInto(digest, digest, 8, 8);
        return CryptoUtils.bytesToHex(digest).substring(0, 16);
    }

    /**
     * Decodes the session and prepares inputs for buildMessage in a fixed order: decode, slot
     * checks, register derivation, input validation, then the checksum and function checks. With
     * withKey the 16-byte counterTo becomes the seed. Otherwise KeyDerivation.deriveResult
     * computes the seed from serial, requirePinEntry and challengeResponse. The seed is encrypted
     * with the slot's tweak, and the result replaces the slot's key register in the session
     * config. Argument errors on counterTo are thrown as d_2; the other checks return an OtpResult
     * with a negative code.
     */
    public static OtpResult computeResponse(byte[] challenge, byte[] key, int challengeSlot,
                                            byte[] serial, int requirePinEntry, byte[] counterTo, boolean withKey, String pinValue,
                                            boolean input, String[] otp, boolean isResync, String dataValue, boolean mac, String challengeResponse,
                                            byte function, boolean checksumRequested) throws d_2 {
        // otpInput ends up as what buildMessage receives: otp for a plain resync, the pin value in
        // input mode, or a single hash when mac or dataValue is used.
        String[] otpInput = otp;
        CryptoContext session;
        // With a key the session is decoded by decodeLegacyCompact and KeyDerivation.deriveKeys
        // receives counterTo; without one decodeMessageWithData is used and no keys are derived
        // here.
        if (withKey) {
            MessageCodec.validate(challenge, key);
            int errorCode;
            // These codes are thrown rather than returned, so callers receive them without any
            // session: null gives -4007 and any length other than 16 gives -4008.
            if (counterTo == null) {
                errorCode = -4007;
            } else if (counterTo.length != 16) {
                errorCode = -4008;
            } else {
                errorCode = 0;
            }
            if (errorCode != 0) {
                throw new d_2(errorCode);
            }
            session = MessageCodec.decodeLegacyCompact(challenge, key);
            // A session that does not decode to a ready state still goes back in the result with
            // -4031, so the caller can close it.
            if (!session.isReady()) {
                return new OtpResult(-4031, session, null, 0);
            }
            KeyDerivation.deriveKeys(session, null, 0, null, 0, counterTo, null);
        } else {
            session = MessageCodec.decodeMessageWithData(challenge, key);
            if (!session.isReady()) {
                return new OtpResult(-4031, session, null, 0);
            }
        }
        // Slot 100 bypasses the range check; any other slot must lie in 1..slotCount, so with
        // slotCount 3 the slots 0 and 4 give -4032.
        if (challengeSlot != 100
                && (challengeSlot <= 0 || challengeSlot > session.slotCount)) {
            return new OtpResult(-4032, session, null, 0);
        }
        ParamBlock param = session.getParam(challengeSlot);
        // A slot whose flagA is clear gives -4033 before any key material is touched.
        if (!param.flagA) {
            return new OtpResult(-4033, session, null, 0);
        }
        // A device with the resync setting needs a non-empty challengeResponse, even on the
        // withKey path; otherwise -4064.
        if (((DeviceSettings) session.settings).resync && CryptoUtils.isEmpty(challengeResponse)) {
            return new OtpResult(-4064, session, null, 0);
        }
        byte[] seed;
        if (!withKey) {
            // A failed seed derivation returns its own code and valueCount unchanged.
            OperationResult seedResult = KeyDerivation.deriveResult(serial, requirePinEntry, session, challengeResponse);
            if (seedResult.getCode() != 0) {
                return new OtpResult(seedResult.getCode(), session, null, seedResult.valueCount);
            }
            seed = ParamBlock.copyBytes((byte[]) seedResult.value);
        } else {
            // counterTo is copied into a new array so that zeroizing the seed below leaves the
            // caller's counterTo intact.
            seed = new byte[16];
            System.arraycopy(counterTo, 0, seed, 0, 16);
        }
        CryptoConfig config = (CryptoConfig) session.config;
        // Register choice: key and iv by default, nonce and salt when flagB is set, block and tag
        // when kindCode is 100. cipherBlocks picks its input register by the same rule, so the
        // register overwritten here is the one every later cipher pass uses.
        byte[] counterBlock = config.key;
        byte[] tweak = config.iv;
        if (param.flagB) {
            counterBlock = config.nonce;
            tweak = config.salt;
        } else if (param.kindCode == 100) {
            counterBlock = config.block;
            tweak = config.tag;
        }
        // The seed is encrypted under algorithm codes 3 and 2 with the chosen tweak. The first 16
        // output bytes are copied into the register array in place, changing the session that is
        // later re-encoded.
        byte[] encrypted = (byte[]) CryptoUtils.encrypt((byte) 3,
                (byte) 2, seed, null, tweak).value;
        System.arraycopy(encrypted, 0, counterBlock, 0, 16);
        CryptoUtils.zeroize(encrypted);
        CryptoUtils.zeroize(seed);
        // countP 2 or 3 demands either an input value or a resync; with neither, mode 2 fails with
        // -4034 and mode 3 with -4038.
        int inputMode = param.countP;
        OtpResult result;
        // Each failure sets result and leaves this block, so the checksum and function checks
        // below still run and can replace an earlier error code with -4080 or -4081.
        validation: {
            if (inputMode == 2 && !input && !isResync) {
                result = new OtpResult(-4034, session, null, 0);
            } else if (inputMode == 3 && !input && !isResync) {
                result = new OtpResult(-4038, session, null, 0);
            } else {
                String[] values;
                if (input) {
                    // generateCombinedResponse turns a null pinValue into an empty string, so this
                    // -4034 cannot come from it; generateResponse passes its cmpValue here.
                    if (pinValue == null) {
                        result = new OtpResult(-4034, session, null, 0);
                        break validation;
                    }
                    // keyBuffer[0] is the minimum and seedBuffer[0] the maximum length: with 4 and
                    // 8, both "123" and "123456789" give -4035.
                    if (pinValue.length() < param.keyBuffer[0]
                            || pinValue.length() > param.seedBuffer[0]) {
                        result = new OtpResult(-4035, session, null, 0);
                        break validation;
                    }
                    if (!isValidInput(param, pinValue)) {
                        result = new OtpResult(-4044, session, null, 0);
                        break validation;
                    }
                    values = new String[]{pinValue};
                } else {
                    values = null;
                }
                // On resync, otp rather than the pin value becomes otpInput; pinValue has still
                // been validated above when input is true.
                if (isResync) {
                    if (otp == null) {
                        result = new OtpResult(-4036, session, null, 0);
                        break validation;
                    }
                    // More entries than levelCode give -4037, whether or not mac is set.
                    if (otp.length > param.levelCode) {
                        result = new OtpResult(-4037, session, null, 0);
                        break validation;
                    }
                    int index = 0;
                    // In MAC mode every entry must be non-null, at most 32000 characters long and
                    // drawn from a restricted set; the entries are concatenated in order and
                    // hashed by deriveKey into one value.
                    if (mac) {
                        int totalLength = 0;
                        scan:
                        while (true) {
                            if (index >= otp.length) {
                                String[] hashed;
                                // If every entry is empty the concatenation is empty, so values is
                                // null instead of a hash of nothing, and the call still succeeds.
                                if (totalLength != 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int k = 0; k < otp.length; k++) {
                                        buffer.append(otp[k]);
                                    }
                                    hashed = new String[]{deriveKey(buffer.toString())};
                                } else {
                                    hashed = null;
                                }
                                result = new OtpResult(0, session, hashed, 0);
                                break;
                            }
                            String item = otp[index];
                            if (item == null) {
                                result = new OtpResult(-4038, session, null, 0);
                                break;
                            }
                            if (item.length() > 32000) {
                                result = new OtpResult(-4039, session, null, 0);
                                break;
                            }
                            for (int k = 0; k < item.length(); k++) {
                                char c = item.charAt(k);
                                // Allowed characters are space, '%' through '?', 'A' through 'Z',
                                // '_' and 'a' through 'z'; anything else, such as '@' or '[',
                                // fails with -4044.
                                if (c < ' ' || (c > ' ' && c < '%')
                                        || (c > '?' && c < 'A')
                                        || (c > 'Z' && c < '_')
                                        || (c > '_' && c < 'a')
                                        || c > 'z') {
                                    result = new OtpResult(-4044, session, null, 0);
                                    break scan;
                                }
                            }
                            totalLength += item.length();
                            index++;
                        }
                        // Only a completed scan reaches the next line, which replaces otpInput
                        // with the single hash or null.
                        if (result.getCode() != 0) {
                            break validation;
                        }
                        otpInput = result.values;
                    } else {
                        // Non-MAC resync walks every level up to levelCode. Entries must meet
                        // their level's length bounds and the character check. Once an empty entry
                        // appears, a later non-empty one gives -4065: with levelCode 3 and entries
                        // "1234", "", "99", the third entry fails.
                        boolean previousEmpty = false;
                        for (; index < param.levelCode; index++) {
                            if (index < otp.length) {
                                String item = otp[index];
                                if (item == null) {
                                    result = new OtpResult(-4038, session, null, 0);
                                    break validation;
                                }
                                // keyBuffer[index] and seedBuffer[index] are that level's minimum
                                // and maximum lengths.
                                if (item.length() < param.keyBuffer[index]
                                        || item.length() > param.seedBuffer[index]) {
                                    result = new OtpResult(-4039, session, null, 0);
                                    break validation;
                                }
                                if (!isValidInput(param, item)) {
                                    result = new OtpResult(-4044, session, null, 0);
                                    break validation;
                                }
                                if (previousEmpty && !CryptoUtils.isEmpty(item)) {
                                    result = new OtpResult(-4065, session, null, 0);
                                    break validation;
                                }
                                previousEmpty = CryptoUtils.isEmpty(item);
                            } else if (param.keyBuffer[index] > 0) {
                                // A level beyond the supplied array is allowed only when its
                                // minimum length is 0; levelCode 2 with one entry and keyBuffer[1]
                                // of 4 gives -4037.
                                result = new OtpResult(-4037, session, null, 0);
                                break validation;
                            }
                        }
                    }
                } else {
                    // Without resync the pin value array, or null, goes on to buildMessage.
                    otpInput = values;
                }
                // A dataValue of up to 1024 characters is upper-cased and followed by the first
                // input, if any, and the whole is hashed by deriveKey into a single value; a
                // longer dataValue gives -4045.
                if (dataValue != null) {
                    if (dataValue.length() > 1024) {
                        result = new OtpResult(-4045, session, null, 0);
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(dataValue.toUpperCase());
                        if (otpInput != null && otpInput.length != 0) {
                            stringBuffer.append(otpInput[0]);
                        }
                        String[] hashed = {deriveKey(stringBuffer.toString())};
                        result = new OtpResult(0, session, hashed, 0);
                    }
                    if (result.getCode() != 0) {
                        break validation;
                    }
                    otpInput = result.values;
                }
                // Reaching here means every check passed; otpInput is null when there was neither
                // input nor resync.
                result = new OtpResult(0, session, otpInput, 0);
            }
        }
        // Asking for a checksum on a slot without checksumEnabled returns -4080 even if validation
        // already failed.
        if (checksumRequested && !param.settings.checksumEnabled) {
            return new OtpResult(-4080, session, null, 0);
        }
        // function is a signed byte, so only 0 to 7 pass; negative values and 8 upward return
        // -4081 and discard any validated result.
        if (function >= 0 && function <= 7) {
            return result;
        }
        return new OtpResult(-4081, session, null, 0);
    }

    /**
     * Produces a combined value: the password from buildMessage is mixed digit by digit with a
     * second number derived from challengeResponse, and the result is given a new check character.
     * computeResponse runs with input forced on, no resync and function 0. Record type 5, and type
     * 3 with more than one level, are refused with -4063 before any message is built.
     */
    public static OperationResult generateCombinedResponse(byte[] challenge, byte[] key, long timeOffset,
                                                           int challengeSlot, byte[] serial, int requirePinEntry,
                                                           byte[] counterTo, boolean withKey, String pinValue,
                                                           String challengeResponse) {
        OtpResult gen = null;
        try {
            // KeyDerivation is initialized with no serial, matching the null serial passed to
            // computeResponse.
            KeyDerivation.initialize(null, requirePinEntry);
            gen = computeResponse(challenge, key, challengeSlot, null, requirePinEntry, counterTo, withKey,
                    pinValue == null ? "" : pinValue, true, null, false, null, false, challengeResponse, (byte) 0,
                    false);
            // A failed computeResponse keeps its code and valueCount in the returned
            // OperationResult, together with the encoded session.
            if (gen.getCode() != 0) {
                gen.session.close();
                return errorResult(gen.getCode(), gen.session, null, gen.valueCount);
            }
            CryptoContext session = gen.session;
            ParamBlock param = session.getParam(challengeSlot);
            // checkAllRecords failing for the slot's flagB setting gives -4063.
            if (!ResponseHelper.checkAllRecords(session, param.flagB)) {
                gen.session.close();
                return errorResult(-4063, session, null, 0);
            }
            byte mode = ResponseHelper.getRecordType(param);
            // The block runs for every record type except 5, and for type 3 only when levelCode is
            // 0 or 1; the remaining cases fall through to -4063.
            if (mode != 5 && (mode != 3 || param.levelCode <= 1)) {
                if (CryptoUtils.isEmpty(challengeResponse)) {
                    gen.session.close();
                    return errorResult(-4064, session, null, 0);
                }
                // combined true is passed on to generateOtpBytes inside buildMessage, and function
                // 0 keeps applyChecksum's addend at zero.
                ServiceResponse generated = buildMessage(session, challengeSlot, gen.values, challengeResponse,
                        timeOffset, true, (byte) 0);
                String combined;
                if (generated.getCode() == 0) {
                    String otpValue = generated.response;
                    ParamBlock current = session.getParam(challengeSlot);
                    // The second number is the decimal form of generateOtpBytes for the same
                    // challengeResponse, read through ParamBlock.bytesToLong.
                    String number = Long.toString(ParamBlock.bytesToLong(
                            ResponseHelper.generateOtpBytes(session, current, challengeResponse, true)));
                    DeviceSettings settings = (DeviceSettings) session.settings;
                    // Left-pads with zeros, so with digitCount 8, "12345" becomes "00012345".
                    if (settings.digitCount != 0) {
                        // A number already at least digitCount long is left as is, since missing
                        // is then zero or negative.
                        int missing = settings.digitCount - number.length();
                        if (missing > 0) {
                            for (int i = 0; i < missing; i++) {
                                number = "0" + number;
                            }
                        }
                    }
                    // With flagL the last character of otpValue is the check character that
                    // applyCheckDigit appended in buildMessage, so it is left out of the mixing
                    // and the output.
                    int usable;
                    if (current.flagL) {
                        usable = otpValue.length() - 1;
                    } else {
                        usable = otpValue.length();
                    }
                    String mixed = "";
                    // Each digit of number is added modulo 10 to an otpValue digit, cycling
                    // through otpValue when number is longer; with modeCode 1, hex digits count as
                    // 10 to 15. With number "0123" and otpValue "987", the sums 0+9, 1+8, 2+7 and
                    // 3+9 give "9992". An empty usable part makes i % usable throw
                    // ArithmeticException, which the generic catch turns into -4999.
                    for (int i = 0; i < number.length(); i++) {
                        int index;
                        if (i < usable) {
                            index = i;
                        } else {
                            index = i % usable;
                        }
                        String digitText = otpValue.substring(index, index + 1);
                        int digitValue = current.modeCode == 1 ? Integer.parseInt(digitText, 16)
                                : Integer.parseInt(digitText);
                        mixed = mixed + (number.charAt(i) - 48 + digitValue) % 10;
                    }
                    // The output is the mixed digits followed by otpValue without its old check
                    // character; applyCheckDigit appends a new one over the whole string when
                    // flagL is set.
                    combined = applyCheckDigit(current, mixed + otpValue.substring(0, usable));
                    ((CryptoConfig) session.config).modified = true;
                } else {
                    combined = null;
                }
                // errorResult also serves the success case here, carrying generated's code and the
                // session encoded before it is closed.
                OperationResult result = errorResult(generated.getCode(), session, combined, 0);
                gen.session.close();
                return result;
            }
            gen.session.close();
            return errorResult(-4063, session, null, 0);
        } catch (d_2 e) {
            // A thrown d_2 yields an OperationResult with no encoded session.
            return new OperationResult(e.a(), 2);
        } catch (Exception e) {
            // Other exceptions close the session when computeResponse had returned one and report
            // -4999 with the exception attached.
            if (gen != null) {
                gen.session.close();
            }
            return new OperationResult(-4999, e, 2);
        }
    }

    /**
     * Builds the message for one parameter block, ciphers it into X9 and formats the output. It
     * has side effects that callers must persist through the encoded session state: param.settings
     * may change, the key register may be overwritten, param.valueN may advance, and timeStepNow
     * is set.
     */
    public static ServiceResponse buildMessage(CryptoContext session, int paramNumber,
                                               String[] otp, String inputs, long timeOffset,
                                               boolean combined, byte function) {
        ParamBlock param = session.getParam(paramNumber);
        ProtocolSettings params = param.settings;
        // Runs only when xorHighHalf is set and chainedInputs is not. With xorHighHalf alone only
        // chunk bytes 0..3 reach X9, so the loop sets k to 1 when any level allows more than 8
        // characters.
        if (!(params.chainedInputs || !params.xorHighHalf)) {
            int k = 0;
            while (true) {
                if (k >= param.levelCode) {
                    k = 0;
                    break;
                } else if (param.seedBuffer[k] > (byte) 8) {
                    k = 1;
                    break;
                } else {
                    k++;
                }
            }
            if (k != 0) {
                // Formats 0 and 3 switch on the low half together with useMac. Formats 1 and 2,
                // with the low half already on, move to chained inputs with a 1-byte separator and
                // pad nibbles 13, which gives the pad byte 0xDD.
                long format = params.inputFormat;
                if (!((format != 0 && format != 3) || params.xorLowHalf)) {
                    params.xorLowHalf = true;
                    params.useMac = true;
                }
                if ((format == 1 || format == 2) && params.xorLowHalf) {
                    params.chainedInputs = true;
                    params.separatorLength = 1L;
                    params.useMac = true;
                    params.padLow = 13L;
                    params.padHigh = 13L;
                }
            }
        }
        // Key register diversification applies only to slots without flagB whose kindCode is
        // neither 1 nor 100, and only when the device has hexOutput or resync set. It overwrites
        // the first 16 bytes of config.key, the register cipherBlocks uses for such slots.
        if (!param.flagB && param.kindCode != 1) {
            if (param.kindCode != (byte) 100) {
                DeviceSettings device = (DeviceSettings) session.settings;
                if (device.hexOutput || device.resync) {
                    byte[] digest;
                    if (device.resync) {
                        StringBuffer stringBuffer = new StringBuffer();
                        // The resync input is the first 10 label characters plus the counter as at
                        // least two digits: label "ABCDEFGHIJKL" with counter 7 gives
                        // "ABCDEFGHIJ07". A label shorter than 10 characters throws from
                        // substring.
                        stringBuffer.append(param.label.substring(0, 10));
                        byte counter = ((CryptoConfig) session.config).counter;
                        if (counter < 10) {
                            stringBuffer.append('0');
                        }
                        byte[] bytes = stringBuffer.append(counter).toString().getBytes();
                        digest = CryptoHelper.encryptBlock(((CryptoConfig) session.config).key, bytes);
                    } else {
                        // Otherwise the digest covers 38 bytes: the 16-byte key, the first 10
                        // serial bytes and the first 12 label bytes. A shorter serial or label
                        // makes os.write throw IndexOutOfBoundsException.
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        os.write(((CryptoConfig) session.config).key, 0, 16);
                        os.write(((DeviceSettings) session.settings).serialNumber.getBytes(), 0, 10);
                        os.write(param.label.getBytes(), 0, 12);
                        byte[] toEncrypt = os.toByteArray();
                        digest = (byte[]) CryptoUtils.applyCipher((byte) 3, toEncrypt).value;
                        os.reset();
                        CryptoUtils.zeroize(toEncrypt);
                    }
                    System.arraycopy(digest, 0, ((CryptoConfig) session.config).key, 0, 16);
                    CryptoUtils.zeroize(digest);
                }
            }
        }
        // inputsToEncrypt may be null; when present, its first 4 bytes are mixed into X9, and in
        // hash mode it is written into the message.
        byte[] inputsToEncrypt = ResponseHelper.generateOtpBytes(session, param, inputs, combined);
        // X9 is 16 bytes so that encryptBlock and tripleEncryptBlock take their 16-byte branch,
        // but only bytes 0..7 form the working block.
        byte[] X9 = new byte[16];
        // Seconds since the epoch shifted by timeOffset; valueO below uses the clock without the
        // offset.
        long timestamp = System.currentTimeMillis() / 1000L + timeOffset;
        ProtocolSettings params2 = param.settings;
        if (!params2.hashMode) {
            // Outside hash mode a checksum slot starts X9 as the cipher of an 8-byte block holding
            // function in its last byte, with skipTripleDes set so the flagF triple pass is left
            // out.
            if (params2.checksumEnabled) {
                byte[] IV = new byte[8];
                IV[7] = function;
                cipherBlocks(session, param, X9, IV, true);
            }
            if (inputsToEncrypt != null) {
                byte[] Y9 = new byte[4];
                // xorInto always writes from dst index 0, so the low half is copied out, XORed
                // with the first 4 input bytes and copied back into X9[4..7].
                System.arraycopy(X9, 4, Y9, 0, 4);
                xorInto(Y9, inputsToEncrypt, 0, 4);
                System.arraycopy(Y9, 0, X9, 4, 4);
            }
            // X9 is copied first because cipherBlocks overwrites inputBlocks with the IV before
            // enciphering.
            if (params2.useMac && params2.timeBased && params2.lowWord) {
                byte[] Y92 = new byte[8];
                System.arraycopy(X9, 0, Y92, 0, 8);
                cipherBlocks(session, param, X9, Y92, true);
            }
        }
        byte modulusSeconds;
        if (params2.dateMode) {
            // BCD-encoded GMT date and time
            byte[] Y93 = new byte[8];
            // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH (zero-based, hence +1),
            // DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND, here in GMT.
            Calendar gmt = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            gmt.setTime(new Date(timestamp * 1000L));
            int year = gmt.get(1) - 1900;
            int month = gmt.get(2) + 1;
            int day = gmt.get(5);
            int hours = gmt.get(11);
            int minuteSeconds = gmt.get(12) * 60;
            // hourFraction counts hundredths of an hour, 0 to 99. At 14:30:00 it is 1800 / 36 =
            // 50, so bytes 6 and 7 become 0x14 and 0x50. Bytes 0 to 2 stay zero and byte 3 holds
            // the year less 1900.
            int hourFraction = (gmt.get(13) + minuteSeconds) / 36;
            Y93[3] = (byte) (year % 10 + (year / 10 << 4));
            Y93[4] = (byte) (month % 10 + (month / 10 << 4));
            Y93[5] = (byte) (day % 10 + (day / 10 << 4));
            Y93[6] = (byte) (hours % 10 + (hours / 10 << 4));
            Y93[7] = (byte) (hourFraction % 10 + (hourFraction / 10 << 4));
            // lowWord replaces X9[4..7] with month, day, hour and fraction; highWord replaces
            // X9[0..3] with three zeros and the year byte; duplicateByte then copies X9[6] over
            // X9[7].
            if (params2.lowWord) {
                System.arraycopy(Y93, 4, X9, 4, 4);
            }
            if (params2.highWord) {
                System.arraycopy(Y93, 0, X9, 0, 4);
            }
            if (params2.duplicateByte) {
                X9[7] = X9[6];
            }
            // The check digit is whatever X9[7] now holds, which is the fraction byte only when
            // lowWord was set and duplicateByte was not.
            modulusSeconds = X9[7];
        } else {
            if (params2.eventBased) {
                // 32-bit event counter that wraps from 4294967295 to 0. It is stored even when it
                // is not XORed, because the hash and extended messages read param.valueN later.
                long incrementValueN = param.valueN + 1L;
                if (incrementValueN == 4294967296L) {
                    incrementValueN = 0L;
                }
                if (!params2.extendedMode && !params2.hashMode) {
                    // XORs the first 4 bytes of longToBytes(incrementValueN) into X9[0..3].
                    xorInto(X9, ParamBlock.longToBytes(incrementValueN), 0, 4);
                }
                param.valueN = incrementValueN;
            }
            if (params2.timeBased) {
                long step = params2.timeStep;
                long div;
                // HMAC timing: a step above 7 divides by 15 and shifts by step % 8, so step 9
                // gives 30-second periods. Smaller steps shift by step + 3, so step 0 gives 8
                // seconds and step 2 gives 32. The counter goes into X9[0..3].
                if (params2.hmacMode) {
                    long shift;
                    if (step > 7L) {
                        timestamp /= 15L;
                        shift = step % 8L;
                    } else {
                        shift = step + 3L;
                    }
                    div = timestamp >> (int) shift;
                    X9[0] ^= (byte) (int) (div >> 24 & 0xffL);
                    X9[1] ^= (byte) (int) (div >> 16 & 0xffL);
                    X9[2] ^= (byte) (int) (div >> 8 & 0xffL);
                    X9[3] ^= (byte) (int) (div & 0xffL);
                } else if (params2.hashMode) {
                    // Hash timing divides by a table: steps 1 to 5 map to 8, 16, 30, 32 and 60
                    // seconds, and any other step maps to 1. The counter goes into X9[4..7].
                    long divisor;
                    if (step != 0L) {
                        if (step == 1L) {
                            divisor = 8L;
                        } else if (step == 2L) {
                            divisor = 16L;
                        } else if (step == 3L) {
                            divisor = 30L;
                        } else if (step == 4L) {
                            divisor = 32L;
                        } else if (step == 5L) {
                            divisor = 60L;
                        } else {
                            divisor = 1L;
                        }
                    } else {
                        divisor = 1L;
                    }
                    div = timestamp / (divisor == 0L ? 1L : divisor);
                    X9[4] = (byte) ((byte) (int) (div >> 24 & 0xffL) ^ X9[4]);
                    X9[5] ^= (byte) (int) (div >> 16 & 0xffL);
                    X9[6] ^= (byte) (int) (div >> 8 & 0xffL);
                    X9[7] ^= (byte) (int) (div & 0xffL);
                } else {
                    // Default timing shifts by step + 3, giving periods of 8 << step seconds, into
                    // X9[4..7].
                    div = timestamp >> (int) (step + 3L);
                    X9[4] ^= (byte) (int) (div >> 24 & 0xffL);
                    X9[5] ^= (byte) (int) (div >> 16 & 0xffL);
                    X9[6] ^= (byte) (int) (div >> 8 & 0xffL);
                    X9[7] ^= (byte) (int) (div & 0xffL);
                }
                // The last decimal digit of the period counter becomes the check digit, for
                // example 5 for counter 12345.
                modulusSeconds = (byte) (int) (div % 10L);
            } else {
                modulusSeconds = 0;
            }
        }
        // A final cipher pass runs when useMac is set, a counter or word field is in use, and an
        // input-mixing flag is on.
        if (params2.useMac
                && (params2.highWord || params2.timeBased || params2.lowWord)
                && (params2.chainedInputs || params2.xorHighHalf || params2.xorLowHalf)) {
            byte[] temp9UBytes = new byte[8];
            System.arraycopy(X9, 0, temp9UBytes, 0, 8);
            cipherBlocks(session, param, X9, temp9UBytes, true);
        }
        // valueO takes the current wall-clock second without timeOffset.
        param.valueO = System.currentTimeMillis() / 1000L;
        CheckDigit digit = new CheckDigit(X9, modulusSeconds);
        ProtocolSettings r1 = param.settings;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int hasInputs;
        // Inputs enter the message only if one of the three input-mixing flags is set.
        if (!r1.xorHighHalf && !r1.xorLowHalf && !r1.chainedInputs) {
            hasInputs = 0;
        } else {
            hasInputs = 1;
        }
        String[] inputValues;
        // With inputs enabled but none supplied, a single empty input is used so that the later
        // loops can read inputValues[0].
        if (hasInputs != 0 && otp == null) {
            inputValues = new String[]{""};
        } else {
            inputValues = otp;
        }
        // Hash-mode message, in order: 8 bytes of X9 when time based, then 4 counter bytes when
        // event based, then inputsToEncrypt or 4 zeros when lowWord is set. The inputs follow,
        // separated by single zero bytes, stopping at the first empty input or after levelCode
        // entries.
        if (r1.hashMode) {
            ProtocolSettings hashSettings = param.settings;
            if (hashSettings.timeBased) {
                os.write(X9, 0, 8);
            }
            if (hashSettings.eventBased) {
                byte[] valN = ParamBlock.longToBytes(param.valueN);
                os.write(valN, 0, 4);
                CryptoUtils.zeroize(valN);
            }
            if (hashSettings.lowWord) {
                if (inputsToEncrypt != null) {
                    os.write(inputsToEncrypt, 0, inputsToEncrypt.length);
                } else {
                    os.write(new byte[4], 0, 4);
                }
            }
            for (int n = 0; inputValues != null && n < inputValues.length && n < param.levelCode
                    && inputValues[n].getBytes().length > 0; n++) {
                if (n != 0) {
                    os.write(0);
                }
                os.write(inputValues[n].getBytes(), 0, inputValues[n].getBytes().length);
            }
        } else if (hasInputs != 0) {
            // In HMAC mode the message starts with X9's 8 bytes, and X9 is then cleared so that
            // later XORs start from zero.
            if (r1.hmacMode) {
                os.write(X9, 0, 8);
                CryptoUtils.zeroize(X9);
            }
            // Extended mode writes a text header and a zero byte, then 8 counter bytes when event
            // based, then a 128-byte field for the first input. When time based, it ends with 4
            // zeros plus the first 4 bytes written so far.
            if (r1.extendedMode) {
                ProtocolSettings protoCpy = param.settings;
                StringBuffer stringBuffer2 = new StringBuffer();
                ProtocolSettings protoCpy2 = param.settings;
                // The header is built from fixed strings taken from code tables, followed by
                // sizeJ, a letter chosen by inputFormat, the two-digit maximum length and, when
                // time based, the period.
                byte[] prefix = new byte[17];
                int[] prefixCodes = {79, 68, 84, 68, 49, 54, 64, 79, 87, 93, 90, 56, 95, 85, 79, 64, 61};
                for (int i = 0; i < 17; i++) {
                    prefix[i] = (byte) (prefixCodes[i] - i);
                }
                stringBuffer2.append(new String(prefix));
                stringBuffer2.append(param.sizeJ);
                String temp;
                if (protoCpy2.eventBased) {
                    byte[] textBytes = new byte[4];
                    int[] codes = {58, 68, 47, 84};
                    for (int i = 0; i < 4; i++) {
                        textBytes[i] = (byte) (codes[i] - i);
                    }
                    temp = new String(textBytes);
                } else {
                    byte[] textBytes = new byte[2];
                    int[] codes = {186, 209};
                    for (int i = 0; i < 2; i++) {
                        textBytes[i] = (byte) (codes[i] + 128);
                    }
                    temp = new String(textBytes);
                }
                stringBuffer2.append(temp);
                stringBuffer2.append(protoCpy2.inputFormat == 1L ? 'A' : 'N');
                // The maximum length of level 0 is written with at least two digits, so 8 becomes
                // "08".
                byte maxLength = param.seedBuffer[0];
                if (maxLength < 10) {
                    stringBuffer2.append('0');
                }
                stringBuffer2.append(maxLength);
                if (protoCpy2.timeBased) {
                    long step = protoCpy2.timeStep;
                    long seconds;
                    // Period in seconds: steps above 7 give 15 << (step % 8), and steps 0 to 2
                    // give 8 << step. Steps 3 to 7 give 0, which prints a fixed three-character
                    // text instead of a number.
                    if (step > 7L) {
                        seconds = 15 << (int) (step % 8L);
                    } else if (step < 3L) {
                        seconds = 8L << (int) step;
                    } else {
                        seconds = 0L;
                    }
                    String str;
                    if (seconds == 0L) {
                        byte[] textBytes = new byte[3];
                        int[] codes = {63, 63, 63};
                        for (int i = 0; i < 3; i++) {
                            textBytes[i] = (byte) codes[i];
                        }
                        str = new String(textBytes);
                    } else {
                        StringBuilder builder;
                        String unit;
                        // Under 60 seconds the period is printed in seconds followed by one unit
                        // character, otherwise in whole minutes followed by another: 30 prints as
                        // "30" and 120 as "2", each with its unit.
                        if (seconds < 60L) {
                            builder = new StringBuilder();
                            builder.append(seconds);
                            byte[] textBytes = new byte[1];
                            int[] codes = new int[1];
                            int i = 0;
                            codes[0] = 190;
                            for (; i <= 0; i++) {
                                textBytes[0] = (byte) (codes[0] ^ 0xed);
                            }
                            unit = new String(textBytes);
                        } else {
                            builder = new StringBuilder();
                            builder.append(seconds / 60L);
                            byte[] textBytes = new byte[1];
                            int[] codes = new int[1];
                            int i = 0;
                            codes[0] = 5;
                            for (; i <= 0; i++) {
                                textBytes[0] = (byte) (codes[0] ^ 0x48);
                            }
                            unit = new String(textBytes);
                        }
                        str = builder.append(unit).toString();
                    }
                    byte[] textBytes = new byte[2];
                    int[] codes = {165, 138};
                    for (int i = 0; i < 2; i++) {
                        int code = codes[i];
                        textBytes[i] = (byte) (((code & 0xff) >> 5 | code << 3) & 0xff);
                    }
                    stringBuffer2.append(new String(textBytes));
                    stringBuffer2.append(str);
                }
                String header = stringBuffer2.toString();
                os.write(header.getBytes(), 0, header.length());
                // The zero byte ends the header; an event counter then follows as 4 zero bytes and
                // the first 4 bytes of longToBytes(valueN).
                os.write(0);
                if (protoCpy.eventBased) {
                    byte[] valN2 = ParamBlock.longToBytes(param.valueN);
                    for (int i = 0; i < 4; i++) {
                        os.write(0);
                    }
                    os.write(valN2, 0, 4);
                }
                String firstInput = inputValues[0];
                byte[] otpData;
                // Format 0 reads the first input as a decimal number and stores its hex digits
                // left-aligned in 16 bytes, padding an odd digit count with a trailing 0: "255"
                // gives FF, "5" gives 05 and "300" gives 12 C0. More than 16 characters leave
                // otpData null, so the write below throws and callers report -4999.
                if (protoCpy.inputFormat == 0L) {
                    if (firstInput.length() > 16) {
                        otpData = null;
                    } else if (firstInput.length() == 0) {
                        otpData = new byte[16];
                    } else {
                        String hex = new BigInteger(firstInput, 10).toString(16).toUpperCase();
                        if (hex.length() == 1) {
                            hex = "0" + hex;
                        }
                        byte[] temp2 = CryptoUtils.hexToBytes(hex.length() % 2 != 0 ? hex + "0" : hex);
                        otpData = new byte[16];
                        System.arraycopy(temp2, 0, otpData, 0, temp2.length);
                    }
                } else {
                    // Other formats copy the raw input bytes into 16 bytes; an input longer than
                    // 16 bytes throws from arraycopy.
                    otpData = new byte[16];
                    System.arraycopy(firstInput.getBytes(), 0, otpData, 0, firstInput.length());
                }
                os.write(otpData, 0, otpData.length);
                // Pads the input field to 128 bytes in total.
                for (int i = 0; i < 128 - otpData.length; i++) {
                    os.write(0);
                }
                // The time trailer repeats the first 4 bytes of the message after 4 zeros.
                if (protoCpy.timeBased) {
                    for (int i = 0; i < 4; i++) {
                        os.write(0);
                    }
                    os.write(os.toByteArray(), 0, 4);
                }
            } else {
                // Each non-empty input, and an empty first one, is upper-cased and turned into
                // 8-byte blocks. Each block is XORed into X9 and appended to the message, and X9
                // is cleared after the writes, so only the first block written here carries X9's
                // earlier bits. cipherBlocks later chains the blocks.
                ProtocolSettings chain = param.settings;
                byte[] carry = new byte[8];
                int carryLength = 0;
                for (int n = 0; n < inputValues.length; n++) {
                    String value = inputValues[n];
                    if (CryptoUtils.isEmpty(value)) {
                        if (n != 0) {
                            continue;
                        }
                        value = "";
                    }
                    String temp = value.toUpperCase();
                    byte[] chunk = new byte[32];
                    // Chained mode appends the input to the bytes carried over from the previous
                    // input, so inputs run across 8-byte boundaries.
                    if (chain.chainedInputs) {
                        System.arraycopy(carry, 0, chunk, 0, carryLength);
                        System.arraycopy(temp.getBytes(), 0, chunk, carryLength, temp.length());
                        int end = temp.length() + carryLength;
                        int padLength;
                        // The last input, or one followed by an empty input, is padded to the next
                        // multiple of 8 with the byte (padHigh << 4) + padLow; other inputs get
                        // separatorLength zero bytes. For example, 5 input bytes with no carry get
                        // 3 pad bytes, while a 10-byte middle input with separator 1 writes one
                        // block and carries 3 bytes.
                        if (n == inputValues.length - 1 || CryptoUtils.isEmpty(inputValues[n + 1])) {
                            padLength = 0;
                            while (true) {
                                int pos = padLength + end;
                                if (pos % 8 == 0) {
                                    break;
                                }
                                chunk[pos] = (byte) (int) ((chain.padHigh << 4) + chain.padLow);
                                padLength++;
                            }
                            // An empty first input with nothing carried, in MAC mode without HMAC
                            // or date mode, becomes one full pad block: each of chunk[0..7] has
                            // padLow in both nibbles, 0xDD for padLow 13.
                            if (!chain.hmacMode && !chain.dateMode
                                    && (chain.tripleDes || chain.doubleEncrypt || !param.flagF)
                                    && chain.useMac && n == 0 && end == 0) {
                                for (int length = temp.length(); length < 16; length++) {
                                    if ((length & 1) == 1) {
                                        int index = length >> 1;
                                        chunk[index] = (byte) (int) (chunk[index] + chain.padLow);
                                    } else {
                                        chunk[length >> 1] = (byte) ((byte) (int) chain.padLow << 4);
                                    }
                                }
                                padLength = 8;
                            }
                        } else {
                            for (padLength = 0; padLength < chain.separatorLength; padLength++) {
                                chunk[padLength + end] = 0;
                            }
                        }
                        // total counts the bytes in chunk. Each full 8 bytes are XORed into X9,
                        // written and shifted out, leaving total % 8 bytes to carry.
                        int total = end + padLength;
                        carryLength = total % 8;
                        while (total >= 8) {
                            for (int b = 0; b < 8; b++) {
                                X9[b] ^= chunk[b];
                            }
                            for (int m = 8; m < total; m++) {
                                chunk[m - 8] = chunk[m];
                            }
                            total -= 8;
                            os.write(X9, 0, 8);
                            CryptoUtils.zeroize(X9);
                        }
                        if (carryLength != 0) {
                            System.arraycopy(chunk, 0, carry, 0, total);
                        }
                        // If nothing has been written and nothing is carried, X9 itself is
                        // written, so that a zero-length first input still produces one block.
                        if (os.size() != 0 || carryLength != 0) {
                            continue;
                        }
                        os.write(X9, 0, 8);
                    } else {
                        // Non-chained inputs are packed into a 16-byte chunk according to
                        // inputFormat, but only chunk[0..7] reach X9: bytes 0..3 through
                        // xorHighHalf and bytes 4..7 through xorLowHalf.
                        if (chain.xorHighHalf || chain.xorLowHalf) {
                            byte[] textBytes = temp.getBytes();
                            chunk = new byte[16];
                            int format = (int) chain.inputFormat;
                            // Format 0 packs hex digits two per byte from the left and fills the
                            // rest with padLow nibbles: "12AB" with padLow 15 gives 12 AB FF FF FF
                            // FF FF FF.
                            if (format == 0) {
                                for (int i = 0; i < textBytes.length; i++) {
                                    chunk[i >> 1] ^= hexNibble(textBytes[i], i);
                                }
                                for (int length = textBytes.length; length < 16; length++) {
                                    int index = length >> 1;
                                    byte current = chunk[index];
                                    long pad = chain.padLow;
                                    if ((length & 1) == 0) {
                                        pad <<= 4;
                                    }
                                    chunk[index] = (byte) (current ^ (byte) (int) pad);
                                }
                            } else if (format == 1) {
                                // Formats 1 and 2 keep the low 6 bits of each character; format 1
                                // pads with padLow in both nibbles, and format 2 pads with 0x30
                                // plus padLow.
                                byte padMask = (byte) (int) (chain.padLow << 4);
                                xorPadded(chunk, textBytes, chain, padMask);
                            } else if (format == 2) {
                                byte padMask = 48;
                                xorPadded(chunk, textBytes, chain, padMask);
                            } else if (format == 3) {
                                // Format 3 right-aligns the hex digits instead: "12AB" with padLow
                                // 15 gives FF FF FF FF FF FF 12 AB.
                                for (int i = 0; i < 16 - textBytes.length; i++) {
                                    int index = i >> 1;
                                    byte current = chunk[index];
                                    long pad = chain.padLow;
                                    if ((i & 1) == 0) {
                                        pad <<= 4;
                                    }
                                    chunk[index] = (byte) ((byte) (int) pad ^ current);
                                }
                                for (int i = 16 - textBytes.length; i < 16; i++) {
                                    chunk[i >> 1] ^= hexNibble(textBytes[i - (16 - textBytes.length)], i);
                                }
                            }
                        }
                        if (chain.xorHighHalf) {
                            X9[0] ^= chunk[0];
                            X9[1] ^= chunk[1];
                            X9[2] ^= chunk[2];
                            X9[3] ^= chunk[3];
                        }
                        if (chain.xorLowHalf) {
                            X9[4] ^= chunk[4];
                            X9[5] ^= chunk[5];
                            X9[6] ^= chunk[6];
                            X9[7] ^= chunk[7];
                        }
                        os.write(X9, 0, 8);
                    }
                    CryptoUtils.zeroize(X9);
                }
                if (chain.useMac && (chain.chainedInputs || chain.xorHighHalf || chain.xorLowHalf)
                        && (chain.tripleDes || chain.doubleEncrypt || !param.flagF)) {
                    // Derive a subkey by doubling the encrypted zero block and apply it to the last block
                    byte[] nullsBlock = new byte[8];
                    // The zero block is enciphered with the flagF final pass included, since
                    // skipTripleDes is false.
                    cipherBlocks(session, param, nullsBlock, nullsBlock, false);
                    // Doubling is a 64-bit left shift. When the top bit falls off, 0x1B is XORed
                    // into the last byte, as in CMAC subkey generation for 64-bit blocks.
                    byte carryBit = (byte) (nullsBlock[0] & 0x80);
                    long a = ((long) (nullsBlock[0] & 0xff) << 56) + ((long) (nullsBlock[1] & 0xff) << 48)
                            + ((long) (nullsBlock[2] & 0xff) << 40) + ((long) (nullsBlock[3] & 0xff) << 32)
                            + ((long) (nullsBlock[4] & 0xff) << 24) + ((long) (nullsBlock[5] & 0xff) << 16)
                            + ((long) (nullsBlock[6] & 0xff) << 8) + (nullsBlock[7] & 0xff) << 1;
                    nullsBlock[0] = (byte) ((int) (a >> 56));
                    nullsBlock[1] = (byte) ((int) (a >> 48));
                    nullsBlock[2] = (byte) ((int) (a >> 40));
                    nullsBlock[3] = (byte) ((int) (a >> 32));
                    nullsBlock[4] = (byte) ((int) (a >> 24));
                    nullsBlock[5] = (byte) ((int) (a >> 16));
                    nullsBlock[6] = (byte) ((int) (a >> 8));
                    nullsBlock[7] = (byte) ((int) a);
                    if (carryBit != 0) {
                        nullsBlock[7] ^= 0x1b;
                    }
                    // The subkey is XORed into the last 8 message bytes, so the message must hold
                    // at least one block.
                    byte[] context = os.toByteArray();
                    byte[] lastBlock = new byte[8];
                    System.arraycopy(context, context.length - 8, lastBlock, 0, 8);
                    xorInto(lastBlock, nullsBlock, 0, 8);
                    os.reset();
                    os.write(context, 0, context.length - 8);
                    os.write(lastBlock, 0, 8);
                }
            }
        } else {
            // Without input mixing the message is just X9's 8 bytes.
            os.write(X9, 0, 8);
            CryptoUtils.zeroize(X9);
        }
        byte[] message = os.toByteArray();
        CryptoUtils.zeroize(inputsToEncrypt);
        // cipherBlocks chains all message blocks into X9, which then holds the final cipher block
        // used for the digits.
        cipherBlocks(session, param, X9, message, false);
        CryptoUtils.zeroize(message);
        // X9 can be cleared right after this call because finalizeDigits returns the new array
        // built by formatBytes.
        byte[] otpBytes = finalizeDigits(param, X9, digit);
        CryptoUtils.zeroize(X9);
        ProtocolSettings outputSettings = param.settings;
        // The output is sizeJ + sizeK characters, split into a first part, which gets the checksum
        // and check character, and a second part returned as the response.
        int firstLength = param.sizeJ;
        int secondLength = param.sizeK;
        int total = firstLength + secondLength;
        byte mode = param.modeCode;
        SplitResult split;
        // Hex output: each byte becomes two hex digits, except in date mode, where values below 16
        // give one digit. In date mode with a total under 14, the characters ending before
        // position 14 are taken; otherwise the first total characters are.
        if (mode == 1) {
            StringBuffer stringBuffer3 = new StringBuffer();
            for (int i = 0; i < otpBytes.length; i++) {
                String endzone = Integer.toHexString(otpBytes[i] & 0xff);
                if (!outputSettings.dateMode && endzone.length() == 1) {
                    stringBuffer3.append('0');
                }
                stringBuffer3.append(endzone);
            }
            String temp6 = stringBuffer3.toString().toUpperCase();
            String text = outputSettings.dateMode && total < 14 ? temp6.substring(14 - total, 14)
                    : temp6.substring(0, total);
            split = splitOutput(param, text);
        } else if (mode != 0) {
            String temp4;
            String temp3;
            // Other non-zero modes without decimal digit flags use the last total hex digits, the
            // first sizeK of them as the second part: total 8 and sizeK 2 split "1234ABCD" into
            // "34ABCD" and "12". With a decimal flag the bytes are read as text and split the same
            // way in date mode, the other way round otherwise.
            if (!outputSettings.counterDigitDecimal && !outputSettings.timeDigitDecimal) {
                String hex = CryptoUtils.bytesToHex(otpBytes);
                String temp7 = hex.substring(hex.length() - total);
                temp4 = temp7.substring(0, secondLength);
                temp3 = temp7.substring(secondLength);
            } else {
                String text = new String(otpBytes, 0, total);
                if (outputSettings.dateMode) {
                    temp4 = text.substring(0, secondLength);
                    temp3 = text.substring(secondLength);
                } else {
                    temp3 = text.substring(0, firstLength);
                    temp4 = text.substring(firstLength);
                }
            }
            split = new SplitResult(temp3, temp4);
        } else {
            // Mode 0 bytes are ASCII digits; date mode with a total under 14 takes the total
            // characters that end at position 14.
            String text = outputSettings.dateMode && total < 14 ? new String(otpBytes, 14 - total, total)
                    : new String(otpBytes, 0, total);
            split = splitOutput(param, text);
        }
        CryptoUtils.zeroize(otpBytes);
        // Only the first part gets the checksum digit and check character; the second part is
        // returned unchanged.
        return successResult(session, applyCheckDigit(param, applyChecksum(split.first, function, param)), split.second);
    }

    /**
     * Enciphers iv into inputBlocks under the slot's key register in one of three ways: a digest
     * sum in hash mode, a truncated MAC in HMAC mode, or block chaining otherwise. In chaining,
     * each 8-byte block of iv is XORed into the running value and enciphered. A final flagF or
     * finalEncrypt pass follows only in plain chaining mode.
     */
    public static void cipherBlocks(CryptoContext session, ParamBlock param, byte[] inputBlocks, byte[] iv,
                                    boolean skipTripleDes) {
        ProtocolSettings protocol = param.settings;
        CryptoConfig config = (CryptoConfig) session.config;
        // The register rule matches computeResponse, so the key derived there is the one used
        // here.
        byte[] inputRegister = config.key;
        if (param.flagB) {
            inputRegister = config.nonce;
        } else if (param.kindCode == (byte) 100) {
            inputRegister = config.block;
        }
        if (protocol.hashMode) {
            // Hash mode hashes the register followed by iv, zero-padded to at least 32 bytes, with
            // applyCipher mode 4, and reads 32 digest bytes.
            int length = inputRegister.length + iv.length;
            byte[] tempBuffer = new byte[length < 32 ? 32 : length];
            System.arraycopy(inputRegister, 0, tempBuffer, 0, inputRegister.length);
            System.arraycopy(iv, 0, tempBuffer, inputRegister.length, iv.length);
            byte[] digest = (byte[]) CryptoUtils.applyCipher((byte) 4, tempBuffer).value;
            CryptoUtils.zeroize(tempBuffer);
            byte[] tempBuffer2 = new byte[4];
            byte[] context = new byte[32];
            System.arraycopy(digest, 0, context, 0, 32);
            // The eight big-endian 32-bit words of the digest are summed in int arithmetic, which
            // wraps on overflow; words 1, 2, ... 8 would give 36. After CryptoUtils.zeroize is
            // applied to inputBlocks, the first 4 bytes of longToBytes of the sum are written to
            // inputBlocks[4..7].
            byte[] result = ParamBlock.longToBytes((long) ((context[0] & 0xff) << 24 | (context[1] & 0xff) << 16 | (context[2] & 0xff) << 8
                    | (context[3] & 0xff) << 0)
                    + ((context[4] & 0xff) << 24 | (context[5] & 0xff) << 16 | (context[6] & 0xff) << 8 | (context[7] & 0xff) << 0)
                    + ((context[8] & 0xff) << 24 | (context[9] & 0xff) << 16 | (context[10] & 0xff) << 8 | (context[11] & 0xff) << 0)
                    + ((context[12] & 0xff) << 24 | (context[13] & 0xff) << 16 | (context[14] & 0xff) << 8 | (context[15] & 0xff) << 0)
                    + ((context[16] & 0xff) << 24 | (context[17] & 0xff) << 16 | (context[18] & 0xff) << 8 | (context[19] & 0xff) << 0)
                    + ((context[20] & 0xff) << 24 | (context[21] & 0xff) << 16 | (context[22] & 0xff) << 8 | (context[23] & 0xff) << 0)
                    + ((context[24] & 0xff) << 24 | (context[25] & 0xff) << 16 | (context[26] & 0xff) << 8 | (context[27] & 0xff) << 0)
                    + ((context[28] & 0xff) << 24 | (context[29] & 0xff) << 16 | (context[30] & 0xff) << 8 | (context[31] & 0xff) << 0));
            System.arraycopy(result, 0, tempBuffer2, 0, 4);
            CryptoUtils.zeroize(context);
            CryptoUtils.zeroize(result);
            CryptoUtils.zeroize(digest);
            CryptoUtils.zeroize(inputBlocks);
            System.arraycopy(tempBuffer2, 0, inputBlocks, 4, 4);
            CryptoUtils.zeroize(tempBuffer2);
            return;
        }
        if (protocol.hmacMode) {
            byte[] tempBuffer3;
            // An 8-byte iv contributes its first 4 bytes at positions 4..7 of an 8-byte buffer,
            // with zeros before them; a longer iv contributes everything after its first 8 bytes.
            if (iv.length == 8) {
                tempBuffer3 = new byte[8];
                System.arraycopy(iv, 0, tempBuffer3, 4, 4);
            } else {
                int length = iv.length - 8;
                tempBuffer3 = new byte[length];
                System.arraycopy(iv, 8, tempBuffer3, 0, length);
            }
            // The second buffer is inputBlocks[4..7] followed by the register, 20 bytes for a
            // 16-byte register; both buffers go to cipherWithKeyHolder mode 2.
            byte[] tempBuffer4 = new byte[20];
            System.arraycopy(inputBlocks, 4, tempBuffer4, 0, 4);
            System.arraycopy(inputRegister, 0, tempBuffer4, 4, inputRegister.length);
            byte[] mac = (byte[]) CryptoUtils.cipherWithKeyHolder((byte) 2, tempBuffer3, tempBuffer4).value;
            CryptoUtils.zeroize(inputBlocks);
            // The low nibble of MAC byte 19 picks a 4-byte window, which is copied to
            // inputBlocks[4..7] with its top bit cleared; 0x5A selects bytes 10 to 13. The MAC
            // must be at least 20 bytes.
            System.arraycopy(mac, mac[19] & 0xf, inputBlocks, 4, 4);
            inputBlocks[4] &= 0x7f;
            CryptoUtils.zeroize(tempBuffer4);
        } else {
            // Chaining starts from iv's first block and runs iv.length / 8 rounds, XORing in the
            // next iv block after every round but the last; a 16-byte iv gives E(E(b0) ^ b1).
            System.arraycopy(iv, 0, inputBlocks, 0, 8);
            for (int i = 8; i <= iv.length; i += 8) {
                // tripleDes duplicates the block into 16 bytes, runs CryptoUtils.decrypt with code
                // 3 over it, and XORs the two output halves into the block.
                if (protocol.tripleDes) {
                    byte[] tempBuffer6 = new byte[16];
                    System.arraycopy(inputBlocks, 0, tempBuffer6, 0, 8);
                    System.arraycopy(inputBlocks, 0, tempBuffer6, 8, 8);
                    byte[] tempBuffer5 = (byte[]) CryptoUtils.decrypt((byte) 3, (byte) 2, inputRegister, null, tempBuffer6).value;
                    for (int i2 = 0; i2 < 8; i2++) {
                        inputBlocks[i2] = (byte) (tempBuffer5[i2] ^ tempBuffer5[i2 + 8]);
                    }
                } else {
                    // Otherwise one encryptBlock pass runs, followed by tripleEncryptBlock when
                    // doubleEncrypt is set.
                    encryptBlock(inputBlocks, inputRegister);
                    if (protocol.doubleEncrypt) {
                        tripleEncryptBlock(inputBlocks, inputRegister);
                    }
                }
                if (i < iv.length) {
                    xorInto(inputBlocks, iv, i, 8);
                }
            }
        }
        // Hash mode has already returned. flagF applies tripleEncryptBlock unless skipTripleDes is
        // set; otherwise finalEncrypt, when set, applies one more encryptBlock.
        if (!protocol.doubleEncrypt && !protocol.tripleDes && !protocol.hmacMode) {
            if (param.flagF && !skipTripleDes) {
                tripleEncryptBlock(inputBlocks, inputRegister);
                return;
            }
            if (protocol.finalEncrypt) {
                encryptBlock(inputBlocks, inputRegister);
            }
        }
    }

    /**
     * Turns the cipher block into output bytes by modeCode: ASCII decimal digits for 0, an 8-byte
     * packed decimal or 16 ASCII digits for 2, raw bytes for 1, and 16 zero bytes for any other
     * mode. Mode 0 changes inputs in place.
     */
    public static byte[] formatBytes(ParamBlock param, byte[] inputs) {
        ProtocolSettings settings = param.settings;
        byte[] tempBuffer = new byte[16];
        byte mode = param.modeCode;
        int i = 0;
        // Mode 0 decimalizes each nibble: 10 is subtracted from nibbles 10 to 15 (6 in date mode),
        // then each nibble becomes an ASCII digit. 0xC7 becomes "27" normally and "67" in date
        // mode, and 0x3E becomes "34".
        if (mode == 0) {
            int base;
            if (settings.dateMode) {
                base = 6;
            } else {
                base = 10;
            }
            for (int k = 0; k < 8; k++) {
                if ((inputs[k] & 0xff) >= 160) {
                    inputs[k] -= base << 4;
                }
                if ((inputs[k] & 0xf) >= 10) {
                    inputs[k] -= base;
                }
            }
            for (; i < 8; i++) {
                int pos = i << 1;
                tempBuffer[pos] = (byte) ((inputs[i] >> 4 & 0xf) + 48);
                tempBuffer[pos + 1] = (byte) ((inputs[i] & 0xf) + 48);
            }
        } else if (mode == 2) {
            // Mode 2 uses the first half of inputs, which must be a multiple of 4 bytes long or an
            // IllegalArgumentException is thrown with a message built from the code table.
            byte[] tempBuffer1 = ParamBlock.copyRange(inputs, 0, inputs.length / 2);
            if (tempBuffer1.length % 4 != 0) {
                byte[] messageBytes = new byte[36];
                int[] codes = {66, 121, 116, 101, 115, 32, 97, 114, 114, 97, 121, 32, 109, 117, 115, 116, 32, 98, 101, 32,
                        52, 32, 98, 121, 116, 101, 115, 32, 109, 117, 108, 116, 105, 112, 108, 101};
                for (; i < 36; i++) {
                    messageBytes[i] = (byte) (codes[i] ^ i ^ i);
                }
                String message = new String(messageBytes);
                throw new IllegalArgumentException(message);
            }
            String temp = CryptoUtils.bytesToHex(tempBuffer1);
            StringBuffer stringBuffer = new StringBuffer();
            int end;
            // Each 4-byte group is read as an unsigned number and written as 10 decimal digits, so
            // 0x000000FF gives "0000000255". Two groups give 20 digits, and dropping the first 4
            // leaves 16.
            for (int start = 0; start < temp.length(); start = end) {
                end = start + 8;
                String tempString = Long.toString(Long.parseLong(temp.substring(start, end), 16));
                for (int index = 0; index < 10 - tempString.length(); index++) {
                    stringBuffer.append('0');
                }
                stringBuffer.append(tempString);
            }
            String tempString = stringBuffer.toString().substring(4);
            // Without decimal digit flags the 16 digits are packed two per byte into 8 bytes; with
            // either flag they stay as 16 ASCII bytes.
            if (!settings.counterDigitDecimal && !settings.timeDigitDecimal) {
                tempBuffer = new byte[8];
                System.arraycopy(CryptoUtils.hexToBytes(tempString), 0, tempBuffer, 0, 8);
            } else {
                System.arraycopy(tempString.getBytes(), 0, tempBuffer, 0, 16);
            }
        } else if (mode == 1) {
            // Mode 1 keeps the raw first 8 bytes in a 16-byte array.
            System.arraycopy(inputs, 0, tempBuffer, 0, 8);
        }
        return tempBuffer;
    }

    /**
     * Applies the slot's output transforms to the cipher block and calls formatBytes. It then
     * inserts the time or event digit, or in date mode scrambles bytes 4 to 6.
     */
    public static byte[] finalizeDigits(ParamBlock param, byte[] inputs, CheckDigit digit) {
        ProtocolSettings protocol = param.settings;
        // foldResult XORs the low half into the high half before formatting.
        if (protocol.foldResult) {
            inputs[0] ^= inputs[4];
            inputs[1] ^= inputs[5];
            inputs[2] ^= inputs[6];
            inputs[3] ^= inputs[7];
        }
        byte[] result;
        // Mode 2 without decimal flags gets no digit insertion, even when time or event based.
        if (param.modeCode == 2 && !protocol.timeDigitDecimal && !protocol.counterDigitDecimal) {
            result = formatBytes(param, inputs);
        } else if (protocol.dateMode) {
            // Date mode mixes bytes 0..1 into 2..3 and 6..7 into 4..5 before formatting; mode 2
            // output then moves 8 bytes left by 2.
            inputs[2] ^= inputs[0];
            inputs[3] ^= inputs[1];
            inputs[4] ^= inputs[6];
            inputs[5] ^= inputs[7];
            result = formatBytes(param, inputs);
            if (param.modeCode == 2) {
                System.arraycopy(result, 2, result, 0, 8);
            }
            // The check digit from buildMessage is stored as a raw value in byte 6, which the
            // rounds below mix with bytes 4 and 5.
            result[6] = digit.digit;
            byte[] hexNibble1 = new byte[2];
            // Each of six rounds substitutes bytes 4 to 6 through permutation and then rotates
            // their six nibbles right by one, so 12 34 56 becomes 61 23 45.
            for (int round = 0; round < 6; round++) {
                for (int i = 0; i < 3; i++) {
                    int i2 = i + 4;
                    hexNibble1[0] = (byte) ((result[i2] & 0xf0) >> 4);
                    hexNibble1[1] = (byte) (result[i2] & 0xf);
                    result[i2] = (byte) permutation[(hexNibble1[0] << 4) + hexNibble1[1]];
                }
                byte hexNibble2 = (byte) (result[6] & 0xf);
                result[6] = (byte) (((result[5] & 0xf) << 4) + ((result[6] & 0xf0) >> 4));
                result[5] = (byte) (((result[4] & 0xf) << 4) + ((result[5] & 0xf0) >> 4));
                result[4] = (byte) ((hexNibble2 << 4) + ((result[4] & 0xf0) >> 4));
            }
        } else {
            // Otherwise the time digit goes first and the event digit second. Mode 0 writes ASCII
            // digits at positions 0 and 1, mode 1 uses the high and low nibble of byte 0, and mode
            // 2 writes them only with the matching decimal flag.
            result = formatBytes(param, inputs);
            if (protocol.timeBased) {
                byte mode = param.modeCode;
                if (mode != 2 || protocol.timeDigitDecimal) {
                    ProtocolSettings settings = param.settings;
                    int checkDigit = digit.digit;
                    if (mode == 1) {
                        result[0] = (byte) ((result[0] & 0xf) + (checkDigit << 4));
                    } else if (mode == 0) {
                        checkDigit += 48;
                        result[0] = (byte) checkDigit;
                    } else if (mode == 2 && settings.timeDigitDecimal) {
                        result[0] = (byte) Integer.toString(checkDigit).charAt(0);
                    }
                }
            }
            if (protocol.eventBased) {
                byte mode = param.modeCode;
                if (mode != 2 || protocol.counterDigitDecimal) {
                    ProtocolSettings settings = param.settings;
                    // The event digit is the last decimal digit of valueN, which buildMessage has
                    // already advanced: valueN 1234 gives 4.
                    int valueToAppend = (byte) (int) (param.valueN % 10L);
                    if (mode == 1) {
                        result[0] = (byte) ((result[0] & 0xf0) + valueToAppend);
                    } else if (mode == 0) {
                        valueToAppend += 48;
                        result[1] = (byte) valueToAppend;
                    } else if (mode == 2 && settings.counterDigitDecimal) {
                        result[1] = (byte) Integer.toString(valueToAppend).charAt(0);
                    }
                }
            }
        }
        return result;
    }

    /**
     * first receives the checksum and check character; second is returned as the response text.
     */
    public static final class SplitResult {
        public String first;
        public String second;

        public SplitResult(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Outside date mode the first sizeJ characters form the first part, so "12345678" with sizeJ 6
     * gives "123456" and "78"; in date mode the first sizeK characters form the second part.
     */
    public static SplitResult splitOutput(ParamBlock param, String input) {
        ProtocolSettings protocol = param.settings;
        int j = param.sizeJ;
        int k = param.sizeK;
        String first;
        String second;
        if (protocol.dateMode) {
            second = input.substring(0, k);
            first = input.substring(k);
        } else {
            first = input.substring(0, j);
            second = input.substring(j);
        }
        return new SplitResult(first, second);
    }

    /**
     * Re-encodes the session with encodeLegacyCompact, so changes made by computeResponse and
     * buildMessage reach the caller together with the code and value.
     */
    public static OperationResult errorResult(int errorCode, CryptoContext session, String value,
                                              int valueCount) {
        return new OperationResult(errorCode, ((CryptoConfig) session.config).algorithm, MessageCodec.encodeLegacyCompact(session), valueCount, value);
    }

    /**
     * Same re-encoding for buildMessage's success, with code 0, the formatted first part and the
     * second part.
     */
    public static ServiceResponse successResult(CryptoContext session, String res,
                                                String response) {
        return new ServiceResponse(0, ((CryptoConfig) session.config).algorithm, MessageCodec.encodeLegacyCompact(session), 0, res, response);
    }

    /**
     * Runs computeResponse with the caller's flags, cmpValue as pinValue and a null dataValue,
     * then buildMessage with combined false. Errors from computeResponse carry the re-encoded
     * session and valueCount. A thrown d_2 gives a response with no session, and other exceptions
     * give -4999.
     */
    public static ServiceResponse generateResponse(byte[] challenge, byte[] key, long timeOffset,
                                                   int challengeSlot, byte[] serial, int requirePinEntry, byte[] counterTo,
                                                   boolean withKey, String pinValue, boolean input, String[] otp,
                                                   boolean isResync, String challengeResponse, String cmpValue, boolean mac, byte function,
                                                   boolean checksumRequested) {
        ServiceResponse response;
        try {
            // Unlike generateCombinedResponse, the serial is passed to both
            // KeyDerivation.initialize and computeResponse.
            KeyDerivation.initialize(serial, requirePinEntry);
            OtpResult gen = computeResponse(challenge, key, challengeSlot, serial, requirePinEntry, counterTo, withKey,
                    cmpValue, input, otp, isResync, null, mac, challengeResponse,
                    function, checksumRequested);
            if (gen.getCode() != 0) {
                CryptoContext failed = gen.session;
                ServiceResponse errResult = new ServiceResponse(gen.getCode(), ((CryptoConfig) failed.config).algorithm, MessageCodec.encodeLegacyCompact(failed), gen.valueCount, null, null);
                gen.session.close();
                return errResult;
            }
            // function reaches buildMessage as the IV byte for checksum slots and as
            // applyChecksum's addend.
            response = buildMessage(gen.session, challengeSlot,
                    gen.values, challengeResponse, timeOffset, false, function);
            gen.session.close();
        } catch (d_2 e2) {
            int code = e2.a();
            response = new ServiceResponse(code);
        } catch (Exception e5) {
            response = new ServiceResponse(-4999, e5);
        }
        return response;
    }

    /**
     * Runs the first 8 bytes of otp through CryptoUtils.decrypt with codes 1 and 2, keyed by
     * copyRange(key, 0, 8), and writes the output back over the start of otp.
     */
    public static void encryptBlock(byte[] otp, byte[] key) {
        byte[] params = ParamBlock.copyRange(key, 0, 8);
        // A 16-byte otp supplies its first half; any other length fills an 8-byte buffer from otp,
        // which then needs otp to be at least 8 bytes long.
        byte[] param2 = otp.length == 16 ? ParamBlock.copyRange(otp, 0, otp.length / 2) : new byte[8];
        System.arraycopy(otp, 0, param2, 0, param2.length);
        byte[] ba = (byte[]) CryptoUtils.decrypt((byte) 1, (byte) 2,
                params, null, param2).value;
        System.arraycopy(ba, 0, otp, 0, ba.length);
        CryptoUtils.zeroize(params);
    }

    /**
     * Two-step pass over the first 8 bytes of otp: CryptoUtils.encrypt under secondKey, then
     * CryptoUtils.decrypt under firstKey, with the result written back over the start of otp.
     */
    public static void tripleEncryptBlock(byte[] otp, byte[] key) {
        byte[] firstKey = ParamBlock.copyRange(key, 0, 8);
        byte[] secondKey = ParamBlock.copyRange(key, 8, 8);
        byte[] param2 = otp.length == 16 ? ParamBlock.copyRange(otp, 0, otp.length / 2) : new byte[8];
        System.arraycopy(otp, 0, param2, 0, param2.length);
        byte[] ba = (byte[]) CryptoUtils.encrypt((byte) 1, (byte) 2, secondKey, null, param2).value;
        byte[] ba2 = (byte[]) CryptoUtils.decrypt((byte) 1, (byte) 2, firstKey, null, ba).value;
        System.arraycopy(ba2, 0, otp, 0, ba2.length);
        CryptoUtils.zeroize(firstKey);
        CryptoUtils.zeroize(secondKey);
    }

    /**
     * Converts an uppercase hex character to its value and places it in the high nibble at even
     * positions: 'B' at position 2 gives 0xB0 and '7' at position 1 gives 0x07. Callers here pass
     * upper-cased text.
     */
    public static byte hexNibble(byte c, int position) {
        byte val = (byte) (c - 48);
        if (c > (byte) 57) {
            val = (byte) (val - 7);
        }
        if ((position & 1) == 0) {
            return (byte) (val << 4);
        }
        return val;
    }

    /**
     * Replaces the third character with a checksum: the sum of the hex values of all other
     * characters plus function, modulo 10 for modes 0 and 2 and 16 otherwise. "1234" with function
     * 3 in mode 0 sums 1+2+4+3 = 10 and becomes "1204". The value needs at least 3 characters.
     */
    public static String applyChecksum(String value, byte function, ParamBlock param) {
        if (!param.settings.checksumEnabled) {
            return value;
        }
        int chksum = 0;
        for (int i = 0; i < value.length(); i++) {
            if (i != 2) {
                chksum += Integer.parseInt(value.substring(i, i + 1), 16);
            }
        }
        chksum += function;
        int modulus = (param.modeCode == (byte) 0 || param.modeCode == (byte) 2)
                ? 10
                : 16;
        int chksum_3 = chksum % modulus;
        return value.substring(0, 2) + Integer.toHexString(chksum_3).toUpperCase()
                + value.substring(3, value.length());
    }

    /**
     * Appends a check character only when param.flagL is set. It uses a hybrid modulus
     * scheme: modulus 10 with 11 for decimal output, and 16 with 17 when modeCode is 1. The
     * running value starts at the modulus. Each digit is added and reduced into 1..mod, then
     * doubled and reduced by mod+1. The check is mod+1 minus the final value, with a result of mod
     * mapped to 0.
     */
    public static String applyCheckDigit(ParamBlock param, String digits) {
        if (param.flagL) {
            int base = 1;
            if (param.modeCode == (byte) 1) {
                base = 0;
            }
            int prod = 0;
            int chk2 = -1;
            byte[] digitsBytes = digits.getBytes();
            int length = digitsBytes.length;
            if (digitsBytes.length >= length) {
                byte mod = base != 0 ? (byte) 10 : (byte) 16;
                byte mod1 = (byte) (mod + 1);
                byte chk1 = mod;
                int i = 0;
                // Worked example for "12" in decimal: chk1 starts at 10. Digit 1 gives 11, reduced
                // to 1 and doubled to 2; digit 2 gives 4, doubled to 8. The check is 11 - 8 = 3,
                // so the result is "123".
                while (true) {
                    if (i >= length) {
                        byte remainder = (byte) (mod1 - chk1);
                        if (remainder != mod) {
                            prod = remainder;
                        }
                        // Values under 10 become '0' to '9' and larger ones 'A' to 'F'; chk2 holds
                        // that character code.
                        if (prod < 10) {
                            prod += 48;
                        } else {
                            prod += 65;
                            prod -= 10;
                        }
                        chk2 = (byte) prod;
                        break;
                    }
                    byte digit_value = ParamBlock.hexDigitValue(digitsBytes[i]);
                    if (digit_value < (byte) 0) {
                        break;
                    }
                    byte sum = (byte) (chk1 + digit_value);
                    if (sum > mod) {
                        sum = (byte) (sum - mod);
                    }
                    chk1 = (byte) (sum << 1);
                    if (chk1 > mod1) {
                        chk1 = (byte) (chk1 - mod1);
                    }
                    i++;
                }
            }
            if (base != 0) {
                chk2 -= 48;
                return new StringBuilder().append(digits).append(chk2).toString();
            }
            // In hex mode the character is turned back into its value and appended as one
            // uppercase hex digit.
            byte checkdigit = ParamBlock.hexDigitValue((byte) chk2);
            return new StringBuilder().append(digits)
                    .append(Integer.toHexString(checkdigit).toUpperCase()).toString();
        }
        return digits;
    }

    /**
     * XORs src[offset..offset+length) into dst[0..length); dst always starts at index 0, which
     * deriveKey relies on when folding a digest into itself.
     */
    public static void xorInto(byte[] dst, byte[] src, int offset, int length) {
        for (int i = 0; i < length; i++) {
            dst[i] = (byte) (dst[i] ^ src[i + offset]);
        }
    }

    /**
     * XORs the low 6 bits of up to 8 source characters into dst, and XORs padLow | padMask into
     * each remaining position below 8. 'A' contributes 0x01, and format 2 with padLow 13 pads with
     * 0x3D. Sources longer than 8 are cut to 8.
     */
    public static void xorPadded(byte[] dst, byte[] src, ProtocolSettings settings,
                                 byte padMask) {
        int i = 0;
        while (i < src.length) {
            dst[i] = (byte) (dst[i] ^ (src[i] & 63));
            if (i == 7) {
                break;
            }
            i++;
        }
        for (i = src.length; i < 8; i++) {
            dst[i] = (byte) (dst[i] ^ ((byte) (int) (settings.padLow | padMask)));
        }
    }

    /**
     * Checks every character against a class chosen by the slot settings; an empty value passes.
     */
    public static boolean isValidInput(ParamBlock param, String value) {
        int pos = 0;
        ProtocolSettings protocol = param.settings;
        // Outside extended and hash modes the value is upper-cased first, so lowercase letters and
        // hex digits are accepted there.
        if (!(protocol.extendedMode || protocol.hashMode)) {
            value = value.toUpperCase();
        }
        while (pos < value.length()) {
            char c = value.charAt(pos);
            // In extended or hash mode, format 1 and hash mode allow '%' to '?', letters of both
            // cases and '_'. Format 2 allows hex digits of either case, and any other format only
            // decimal digits.
            if (protocol.extendedMode || protocol.hashMode) {
                if (protocol.inputFormat == 1 || protocol.hashMode) {
                    if ((c < '%' || c > '?')
                            && ((c < 'A' || c > 'Z')
                            && (c < 'a' || c > 'z')
                            && c != '_')) {
                        return false;
                    }
                } else if (protocol.inputFormat == 2) {
                    char upper = Character.toUpperCase(c);
                    if ((upper < '0' || upper > '9')
                            && (upper < 'A' || upper > 'F')) {
                        return false;
                    }
                } else if (c < '0' || c > '9') {
                    return false;
                }
            } else if (!(protocol.chainedInputs || protocol.inputFormat == 1
                    || protocol.inputFormat == 2)) {
                // Unchained formats other than 1 and 2 take hex digits only; the remaining case
                // allows '%' to '?', 'A' to 'Z' and '_'.
                if ((c < '0' || c > '9')
                        && (c < 'A' || c > 'F')) {
                    return false;
                }
            } else if ((c < '%' || c > '?')
                    && ((c < 'A' || c > 'Z')
                    && c != '_')) {
                return false;
            }
            pos++;
        }
        return true;
    }
}
