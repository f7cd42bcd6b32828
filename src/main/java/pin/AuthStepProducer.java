package pin;

import android.text.TextUtils;

import app.auth.AuthManager;

import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

/**
 * The first two steps of setting the PIN of a new activation, picked by step: 1 starts the chain
 * with the activation token read from the QR code, 0 puts the new PIN beside it; the activation
 * itself follows (TaskDispatcher kind 13).
 */
public final class AuthStepProducer implements SingleOnSubscribe<Object>, Function<Object, Single<Object>> {

    public final AuthManager manager;
    public final int step;

    public AuthStepProducer(AuthManager manager, int step) {
        this.manager = manager;
        this.step = step;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws SAException {
        // Without a scanned token there is nothing to activate.
        if (TextUtils.isEmpty(manager.token)) {
            throw new SAException(SAErrorCode.TOKEN_NOT_FOUND);
        }
        emitter.onSuccess(manager.token);
    }

    @Override
    public Single<Object> apply(Object token) throws SAException {
        if (TextUtils.isEmpty(manager.pinCode)) {
            throw new SAException(SAErrorCode.GENERIC_ERRROR);
        }
        return Single.just((Object) manager);
    }
}
