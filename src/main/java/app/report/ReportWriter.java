package app.report;

import app.crypto.CryptoUtils;
import app.ixtavel.AuthResponse;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDKException;

/**
 * Writes a message's fields as hex text: header (type, status, code), body (encryption flag, IV
 * and value) and footer (message).
 */
public final class ReportWriter {

    public static void writeHeader(AuthResponse response, StringBuffer buffer) throws UtilitiesSDKException {
        if (response.status < 0 || response.status > 255 || response.code < 0 || response.code > 255) {
            throw new UtilitiesSDKException(-4215);
        }
        buffer.append(CryptoUtils.bytesToHex(new byte[]{response.type, (byte) response.status, (byte) response.code}));
    }

    public static void writeBody(AuthResponse response, StringBuffer buffer) throws UtilitiesSDKException {
        String value = response.value == null ? response.payloadHex : response.value;
        if (value == null || !CryptoUtils.isHex(value) || value.length() % 2 != 0) {
            throw new UtilitiesSDKException(-4214);
        }
        buffer.append(response.encrypted ? "01" : "00");
        if (response.encrypted) {
            buffer.append(response.ivHex);
        }
        buffer.append(value);
    }

    public static void writeFooter(AuthResponse response, StringBuffer buffer) throws UtilitiesSDKException {
        if (response.message != null) {
            buffer.append(CryptoUtils.bytesToHex(response.message.getBytes()));
        }
    }

    /** XPath of the version in the root-check signature file's XML (app.auth.RootDetector). */
    public static String versionQuery() {
        return "//version";
    }
}
