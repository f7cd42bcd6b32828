package authdata;

/**
 * The stored token instance, read from SecureStore: the token (instance) id, the user id and the
 * encrypted user code.
 */
public class AuthResult {
    public final String token;
    public final String userId;
    public final String encryptedUserCode;

    public AuthResult(String token, String userId, String encryptedUserCode) {
        this.token = token;
        this.userId = userId;
        this.encryptedUserCode = encryptedUserCode;
    }
}
