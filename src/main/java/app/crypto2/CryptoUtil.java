package app.crypto2;

import app.crypto.CryptoUtils;
import app.session.CryptoContext;
import app.ixtavel.AuthResponse;
import app.ixtavel.MessageCodec;
import com.cyvevex.digipass.sdk.models.d_2;

/**
 * Different tools used in the Crypto part
 */
public final class CryptoUtil {
    private static final byte PLATFORM_DEFAULT = (byte)0x01;
    private static final byte PLATFORM_FIRST_PROBE = (byte)0x07;
    private static final byte PLATFORM_FIRST_PROBE_MODE_2 = (byte)0x09;
    private static final byte PLATFORM_SECOND_PROBE = (byte)0x0F;

    // Four-byte derivation constants
    public static final byte[] DIVERSIFIER_CLIENT_RESPONSE = {(byte)0x47, (byte)0xDB, (byte)0x9D, (byte)0x1D};
    public static final byte[] DIVERSIFIER_CLIENT_SIGNATURE = {(byte)0x0E, (byte)0xFF, (byte)0x9C, (byte)0x1C};
    public static final byte[] DIVERSIFIER_SERVER_RESPONSE = {(byte)0xAD, (byte)0xFB, (byte)0x78, (byte)0x74};
    public static final byte[] DIVERSIFIER_SERVER_SIGNATURE = {(byte)0x04, (byte)0xDD, (byte)0xC2, (byte)0x49};

    // Placeholder parts of the key that protects a non-lockable device secret.
    public static final byte[] constA = new byte[4];
    public static final byte[] constB = new byte[4];
    public static final byte[] constC = new byte[4];
    public static final byte[] constD = new byte[4];

    /**
     * Key of a lockable token, from its device secret alone: the first 16 bytes of its SHA-256.
     */
    public static byte[] deriveLockedKey(byte[] secret) {
        byte[] digest = (byte[]) CryptoUtils.applyCipher((byte) 3, secret).value;
        byte[] key = ParamBlock.copyRange(digest, 0, 16);
        CryptoUtils.zeroize(digest);
        return key;
    }

    /**
     * Decodes the token from its static and dynamic vectors and checks that the message is for
     * this token (-4076 otherwise). An encrypted message carries an 8-byte IV before its value.
     */
    public static CryptoContext deriveContext(byte[] sv, byte[] dv, AuthResponse authResp, String serial) throws d_2 {
        CryptoContext context = MessageCodec.decodeMessageWithData(sv, dv);
        if (!context.settings.serialNumber.equals(authResp.serialNumber)) {
            throw new d_2(-4076);
        }
        authResp.encrypted = authResp.flagged;
        if (authResp.encrypted) {
            authResp.ivHex = authResp.payloadHex.substring(0, 16);
            authResp.value = authResp.payloadHex.substring(16);
        } else {
            authResp.value = authResp.payloadHex;
        }
        return context;
    }

    /**
     * Returns the code of the first runtime class probe that loads. The argument matters only when
     * the first probe succeeds, where 2 selects the mode-2 code. Any Throwable from probing yields
     * the default code.
     */
    public static byte detectPlatform(byte platform) {
        byte platformStarter = PLATFORM_DEFAULT;
        try {
            try {
                // First runtime class probe
                byte[] className = new byte[20];
                int[] className_value = new int[]{97, 110, 100, 114, 111, 105, 100, 46, 97, 112, 112, 46, 65, 99, 116, 105, 118, 105, 116, 121};
                for (int k=0; k<20; k++)
                {
                    className[k] = (byte)className_value[k];
                }


                // Only whether the class loads matters; the returned Class is discarded.
                Class.forName(new String(className));

                if (platform == 2) {
                    platformStarter = PLATFORM_FIRST_PROBE_MODE_2;
                } else {
                    platformStarter = PLATFORM_FIRST_PROBE;
                }

            } catch (ClassNotFoundException ex) {
                // Second runtime class probe
                try {

                    byte[] className = new byte[32];
                    int[] className_value = new int[]{106, 97, 118, 97, 120, 46, 109, 105, 99, 114, 111, 101, 100, 105, 116, 105, 111, 110, 46, 109, 105, 100, 108, 101, 116, 46, 77, 73, 68, 108, 101, 116};
                    for (int k=0; k<32; k++)
                    {
                        className[k] = (byte)className_value[k];
                    }
                    // Reached only when the first probe's class is absent.
                    Class.forName(new String(className));
                    // Returns at once, so the outer fallback never overrides this code.
                    return PLATFORM_SECOND_PROBE;

                } catch (ClassNotFoundException e) {
                    // Neither probe matched
                    platformStarter = PLATFORM_DEFAULT;
                }

            }
        } catch (Throwable t) {
            // Any other failure falls back to the default platform
            platformStarter = PLATFORM_DEFAULT;
        }
        return platformStarter;
    }


    /**
     * Retrieve the crypto context from the response, verify its MAC when required
     * and derive the response value.
     *
     * @param clientChallenge   The client challenge
     * @param stdnt             Second input passed on to the context derivation
     * @param authResp          The authentication response
     * @param serial            The serial used for the signature data
     * @param serverMode        Whether the extended (server) key material is used
     *
     * @return the set of crypto parameters for computing the signature and other data
     */
    public static CryptoContext deriveSession(
            final byte[] clientChallenge,
            final byte[] stdnt,
            final AuthResponse authResp,
            final String serial,
            final boolean serverMode)
            throws Exception {


        final CryptoConfig config;
        final CryptoContext context;
        // The context is derived before the mode check, so a server-mode call on a non-extended
        // config fails with -4079 only after derivation.
        context = CryptoUtil.deriveContext(clientChallenge, stdnt, authResp, serial);
        config = ((CryptoConfig) context.config);
        if (serverMode && !config.extended)
            throw new d_2(-4079);

        {
            final byte[] signatureData;
            final byte[] signatureKeyMaterial;
            final byte[] responseKeyMaterial;
            // Server mode switches both the signature data and the key material to the server
            // variants.
            if (serverMode) {
                signatureData = CryptoHelper.computeSignature(context, serial, true);
                signatureKeyMaterial = DIVERSIFIER_SERVER_SIGNATURE;
                responseKeyMaterial = DIVERSIFIER_SERVER_RESPONSE;
            } else {
                signatureData = CryptoHelper.computeSignature(context, serial, false);
                signatureKeyMaterial = DIVERSIFIER_CLIENT_SIGNATURE;
                responseKeyMaterial = DIVERSIFIER_CLIENT_RESPONSE;
            }
            byte[] signatureKey = CryptoHelper.encryptBlock(signatureData, signatureKeyMaterial);
            // The MAC is checked only when the message has flags, and so a MAC trailer; a mismatch throws -4071
            // and leaves authResp unchanged.
            if (authResp.flags != 0) {
                final String mac = CryptoHelper.computeMac(authResp, signatureKey);
                if (authResp.expectedMac.compareTo(mac) != 0)
                    throw new d_2(-4071);
            }
            CryptoUtils.zeroize(signatureKey);

            // This reuses signatureData, so zeroizing signatureData must stay after this line.
            byte[] responseKey = CryptoHelper.encryptBlock(signatureData, responseKeyMaterial);
            CryptoUtils.zeroize(signatureData);


            // authResp is updated only after any required MAC check has passed.
            authResp.selectedValue = CryptoHelper.selectValue(false, authResp, responseKey);
            authResp.pendingUpdate = false;
            CryptoUtils.zeroize(responseKey);
        }
        return context;
    }

}
