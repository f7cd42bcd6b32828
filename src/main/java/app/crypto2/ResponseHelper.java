/*
 * Decides whether a context's slot records qualify for an OTP path, and derives the OTP value from
 * a hashed PIN or challenge. checkAllRecords walks ctx.slots up to slotCount and classifies each
 * record with getRecordType, which falls back to getStatusCode. generateOtpBytes combines that
 * check with the device settings and config to produce four big-endian bytes. buildOptions maps a
 * record's time step to a block size in CipherOptions.
 */
package app.crypto2;

import app.cipher.CipherSpec;
import app.session.CryptoContext;
import app.crypto.CryptoUtils;
import app.ixtavel.ProtocolSettings;

public final class ResponseHelper {

    /**
     * Returns false unless the device settings have reverse set. Only records whose flagB equals
     * filterFlag are checked. Each must have a type from 1 to 4, must be neither restricted nor in
     * wide mode, and must be ready; the first failure returns false. With no matching records the
     * result stays false.
     */
    public static boolean checkAllRecords(CryptoContext ctx, boolean filterFlag) {
        if (!((DeviceSettings) ctx.settings).reverse) {
            return false;
        }
        ParamBlock[] records = (ParamBlock[]) ctx.slots;
        boolean allOk = false;
        for (int i = 0; i < ctx.slotCount; i++) {
            ParamBlock record = records[i];
            if ((!filterFlag || record.flagB) && (filterFlag || !record.flagB)) {
                byte type = getRecordType(record);
                allOk = (type == 1 | type == 2) | type == 4 | type == 3;
                ProtocolSettings settings = record.settings;
                allOk = (allOk & (settings.restricted ^ true)) & (settings.wideMode ^ true) & settings.ready;
                if (!allOk) {
                    return allOk;
                }
            }
        }
        return allOk;
    }

    public static byte[] generateOtpBytes(CryptoContext ctx, ParamBlock record, String pinOrChallenge, boolean skipModeCheck) {
        boolean enabled = checkAllRecords(ctx, record.flagB);
        boolean useAlt = skipModeCheck || (((CryptoConfig) ctx.config).strictMode && enabled);
        // Returns null for empty input, or when resync is off and neither skipModeCheck nor
        // strictMode with passing records allows derivation.
        if (CryptoUtils.isEmpty(pinOrChallenge) || (!((DeviceSettings) ctx.settings).resync && !useAlt)) {
            return null;
        }
        byte[] digest = (byte[]) CryptoUtils.applyCipher((byte) 3, pinOrChallenge.getBytes()).value;
        // The first four digest bytes become an unsigned value. Without a digit count it is
        // shifted right to keep bitLength bits, five fewer when resync is on. Example: bitLength
        // 20 with resync shifts by 17 and leaves 15 bits, and the five-bit left shift below then
        // appends index to make 20 bits.
        long value = ParamBlock.bytesToLong(ParamBlock.copyRange(digest, 0, 4));
        DeviceSettings ds = (DeviceSettings) ctx.settings;
        if (ds.digitCount == 0) {
            value >>= 32 - ds.bitLength + (ds.resync ? 5 : 0);
        }
        if (ds.resync) {
            value = (value << 5) + ((CryptoConfig) ctx.config).index;
        }
        // With a digit count, the value (already including index when resync is on) is reduced
        // modulo 10 to that power, e.g. 6 digits keeps value % 1000000. longToBytes then keeps the
        // low 32 bits.
        if (ds.digitCount != 0) {
            long divisor = 1;
            for (int i = 0; i < ((DeviceSettings) ctx.settings).digitCount; i++) {
                divisor *= 10;
            }
            value %= divisor;
        }
        return ParamBlock.longToBytes(value);
    }

    /**
     * A null record gives default options. blockBits is 8 shifted left by the time step, e.g. step
     * 3 gives 64. In wide mode with a step above 7 it is 15 shifted by the step modulo 8, e.g.
     * step 9 gives 30.
     */
    public static CipherSpec.CipherOptions buildOptions(ParamBlock record) {
        CipherSpec.CipherOptions options = new CipherSpec.CipherOptions();
        if (record != null) {
            ProtocolSettings settings = record.settings;
            boolean origLegacy = settings.legacy;
            boolean origPadded = settings.padded;
            byte[] origRaw = settings.rawBytes;
            long bitSize = record.settings.timeStep;
            if (record.settings.wideMode && bitSize > 7) {
                options.blockBits = 15 << ((int) (bitSize % 8));
            } else {
                options.blockBits = 8 << ((int) bitSize);
            }
            switch (record.countP) {
                case 1: {
                    byte[] bytes = new byte[2];
                    int[] encoded = {82, 78};
                    for (int i = 0; i < 2; i++) {
                        bytes[i] = (byte) (encoded[i] ^ i);
                    }
                    new String(bytes);
                    break;
                }
                case 2: {
                    byte[] bytes = new byte[2];
                    int[] encoded = {208, 149};
                    for (int i = 0; i < 2; i++) {
                        int mixed = encoded[i] ^ i;
                        int rotated = ((mixed & 0xff) >> 3 | mixed << 5) & 0xff;
                        bytes[i] = (byte) (((rotated & 0xff) >> 3 | rotated << 5) & 0xff);
                    }
                    new String(bytes);
                    break;
                }
                case 3: {
                    byte[] bytes = new byte[2];
                    int[] encoded = {83, 71};
                    for (int i = 0; i < 2; i++) {
                        bytes[i] = (byte) encoded[i];
                    }
                    new String(bytes);
                    break;
                }
                case 4: {
                    byte[] bytes = new byte[2];
                    int[] encoded = {223, 223};
                    for (int i = 0; i < 2; i++) {
                        bytes[i] = (byte) (encoded[i] - 146);
                    }
                    new String(bytes);
                    break;
                }
            }
            boolean isLegacy = record.settings.extra;
        }
        return options;
    }

    /**
     * Bypass records are type 5. Otherwise the four raw header bytes are read big-endian with bit
     * 25 cleared, so values differing only in that bit classify alike. The listed values map to 1,
     * 2 or 3, and anything else falls back to getStatusCode. rawBytes must hold exactly four bytes
     * or bytesToLong throws.
     */
    public static byte getRecordType(ParamBlock record) {
        ProtocolSettings settings = record.settings;
        if (settings.bypass) {
            return (byte) 5;
        }
        long normalizedHeader = ParamBlock.bytesToLong(settings.rawBytes) & (-33554433);
        return (normalizedHeader == 20992 || normalizedHeader == 59393) ? (byte) 1 : (normalizedHeader == 255 || normalizedHeader == 721104) ? (byte) 2 : (normalizedHeader == 1037056 || normalizedHeader == 479232 || normalizedHeader == 217088 || normalizedHeader == 5439488 || normalizedHeader == 196608 || normalizedHeader == 6311936 || normalizedHeader == 458752) ? (byte) 3 : getStatusCode(record);
    }

    /**
     * Order matters: level 0 gives 1, level 1 with equal first key and seed bytes gives 2, and the
     * alternate setting gives 2 after that. Otherwise a positive level with first key byte 0 and
     * counter 0 gives 4; anything else, including a negative level, gives 3.
     */
    public static byte getStatusCode(ParamBlock record) {
        byte level = record.levelCode;
        if (level == 0) {
            return (byte) 1;
        }
        if (level == 1 && record.keyBuffer[0] == record.seedBuffer[0]) {
            return (byte) 2;
        }
        if (!record.settings.alternate) {
            return (level <= 0 || !(record.keyBuffer[0] == 0 && record.settings.counter == 0)) ? (byte) 3 : (byte) 4;
        }
        return (byte) 2;
    }
}
