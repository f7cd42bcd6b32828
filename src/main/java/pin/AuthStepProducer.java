package pin;

import android.text.TextUtils;

import app.auth.AuthManager;
import app.crypto.CryptoUtils2;
import app.model.KeyPairResult;

import ch.bps.access.MyApplication;
import ch.bps.networklayer.model.CredenzialiUtente;
import ch.bps.networklayer.model.ServerKey;
import ch.bps.networklayer.request.ServerKeyRequest;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

/**
 * The first two steps of setting the PIN of a new activation, picked by step: 1 asks the backend
 * for its SRP public value and salt for the activation code read from the QR code, 0 answers with
 * the client's key pair and keeps the handshake's values on the manager (client public value as
 * activationCode, client evidence as secret, session key as publicKey) for the activation itself
 * (TaskDispatcher kind 13).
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
        emitter.onSuccess(MyApplication.apiClient.api.getServerKey(new ServerKeyRequest(new CredenzialiUtente(manager.token))).blockingGet());
    }

    @Override
    public Single<Object> apply(Object serverKey) throws Exception {
        if (TextUtils.isEmpty(manager.pinCode)) {
            throw new SAException(SAErrorCode.GENERIC_ERRROR);
        }
        ServerKey key = (ServerKey) serverKey;
        // The session id names the client in the handshake, the activation code is its password.
        KeyPairResult pair = CryptoUtils2.generateKeyPair();
        KeyPairResult exchange = CryptoUtils2.performKeyExchange(pair.first, pair.second, key.chiavePubblica,
                key.sessionID, manager.token, key.salt);
        manager.activationCode = pair.first;
        manager.publicKey = exchange.first;
        manager.secret = exchange.second;
        return Single.just((Object) manager);
    }
}
