/*
 * Process-wide holder for authentication fields, created on the first getInstance call with that
 * call's context; later contexts are ignored. Construction fetches the SecureStore singleton and
 * sets mode to 2 on a device RootDetector reports as rooted, 1 otherwise. decodeResult parses a
 * raw message through AuthService.parseKey.
 */
package app.auth;

import android.content.Context;

import ch.bps.strongframework.strongauthentication.exceptions.SAException;

public class AuthManager {

    public static AuthManager instance;

    public String phone;
    public String activationCode;
    public String deviceId;
    public byte mode;
    public String publicKey;
    public String secret;
    public String label;
    public String keyId;
    public String alias;
    public String appId;
    public String serialNumber;
    public String token;
    public String pinCode;
    public boolean enabled;
    public SecureStore storage;

    public AuthManager(Context context) {
        storage = SecureStore.getInstance(context);

        boolean rootedDevice = RootDetector.isDeviceRooted(context);

        mode = rootedDevice ? (byte) 2 : (byte) 1;
    }

    public static AuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthManager(context);
        }

        return instance;
    }

    public final app.ixtavel.AuthResponse decodeResult(String rawMessage) throws SAException {

        app.responses.Response2 result = app.signing.AuthService.parseKey(rawMessage);

        // A non-zero code becomes an SAException built from the result; otherwise data is cast to
        // AuthResponse, failing with ClassCastException for any other type.
        if (result.getCode() != 0) {
            throw SAException.fromErrorCode(result);
        }

        return (app.ixtavel.AuthResponse) result.data;
    }

}
