package mapper;

import authdata.AuthResult;

import ch.bps.norrebex.NorrebexManager;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Once the PIN was given for an OTP (login or payment), tells the fraud-detection session which
 * user it is, as the push authorisation does (NorrebexSessionSetup); the location was set before
 * the PIN was asked.
 */
public final class LoginResultMapper implements Function<AuthResult, CompletableSource> {

    public static final LoginResultMapper INSTANCE = new LoginResultMapper();

    private LoginResultMapper() {
    }

    @Override
    public CompletableSource apply(AuthResult authResult) {
        return NorrebexManager.setUserId(authResult.userId);
    }
}
