package app.signing;

import app.crypto.CryptoUtils;
import app.crypto.CryptoUtils2;
import app.crypto2.CryptoUtil;
import app.crypto2.OtpGenerator;
import app.ixtavel.AuthResponse;
import app.responses.Response2;
import app.result.ServiceResponse;

import com.cyvevex.digipass.sdk.models.d_2;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;

/**
 * The token SDK's secure channel: parsing a server message, decrypting it with the stored
 * token, and signing data with it.
 */
public final class AuthService {

    /**
     * Parses a secure-channel message given in hex (header, then payload); a message that is not
     * hex or too short gives -4215.
     */
    public static Response2 parseKey(String message) {
        if (message == null || message.length() % 2 != 0 || !CryptoUtils.isHex(message)) {
            return new Response2(-4215, null);
        }
        try {
            byte[] data = CryptoUtils.hexToBytes(message);
            AuthResponse response = new AuthResponse(0);
            CryptoUtils2.parseHeader(data, response);
            CryptoUtils2.parsePayload(data, response);
            return new Response2(0, response);
        } catch (UtilitiesSDKException e) {
            return new Response2(e.a(), null);
        }
    }

    /**
     * Checks the parsed message's MAC against the token (static and dynamic vector) and gives its
     * plaintext in hex; a MAC that does not match gives -4071.
     */
    public static Response2 decryptData(byte[] sv, byte[] dv, AuthResponse message, String fingerprint) {
        try {
            CryptoUtil.deriveSession(sv, dv, message, fingerprint, false).close();
            return new Response2(0, message.selectedValue);
        } catch (d_2 e) {
            return new Response2(e.a(), null);
        } catch (Exception e) {
            return new Response2(-4999, null);
        }
    }

    /**
     * Signs the hex data: it is the challenge of the token's application that takes one, with the
     * function's code; data carries the signature.
     */
    public static Response2 signRequest(byte[] sv, byte[] dv, String hexData, byte function, String fingerprint) {
        ServiceResponse response = OtpGenerator.generateResponse(sv, dv, 0, v5.TokenSdk.challengeApplication(sv, dv), null, 0, null, false, null,
                true, null, false, fingerprint, hexData, false, function, false);
        if (response.getCode() != 0) {
            return new Response2(response.getCode(), null);
        }
        AuthResponse signed = new AuthResponse(0);
        signed.signature = response.response;
        return new Response2(0, signed);
    }
}
