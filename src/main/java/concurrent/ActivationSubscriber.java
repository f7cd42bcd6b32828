package concurrent;

import android.content.Context;

import app.auth.AuthManager;
import app.auth.AuthResult;
import app.auth.DigipassActivation;
import app.auth.PinVerifier;
import app.auth.SecureStore;

import ch.bps.access.MyApplication;
import ch.bps.networklayer.model.ActivationMessage1;
import ch.bps.networklayer.model.ActivationMessage2;
import ch.bps.networklayer.model.CredenzialiUtente;
import ch.bps.networklayer.model.User;
import ch.bps.networklayer.request.ActivationMessage1Request;
import ch.bps.networklayer.request.ActivationMessage2Request;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Sends the client's public value and evidence (left on the manager by AuthStepProducer), then
 * activates the token from the server's answer (DigipassActivation, which checks the server
 * evidence, decrypts activation message and static vector, and gives its code), makes the PIN
 * the token's, sends the device binding (second message), stores the instance the server named
 * and the user's encrypted code, marks the store initialized and keeps the PIN for quick access;
 * emits the token's code.
 */
public final class ActivationSubscriber implements SingleOnSubscribe<Object> {

    public final AuthManager manager;
    public final String token;
    public final Context context;

    public ActivationSubscriber(AuthManager manager, String token, Context context) {
        this.manager = manager;
        this.token = token;
        this.context = context;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws Exception {
        ActivationMessage1 message = MyApplication.apiClient.api.sendActivationMessage1(
                new ActivationMessage1Request(new CredenzialiUtente(token), manager.activationCode, manager.secret)).blockingGet();
        // The token is bound to this device: the first device id, as the decryption of later
        // messages tries it first and keeps it.
        SecureStore store = SecureStore.getInstance(context);
        if (store.getInstanceFingerprint() == null) {
            store.store.putString("instancefingerprint", store.store.readDeviceId(context, 0), true);
        }
        // The activation message is decrypted first (it is parsed as the message), the static
        // vector second.
        SingleOnSubscribe<Object> activation = new DigipassActivation(manager, message.serverEvidenceMessage,
                message.activationMessage1Cifrato, message.activationMessage1CifratoCounter, message.activationMessage1MAC,
                message.staticVectorCifrato, message.staticVectorCifratoCounter, message.staticVectorMAC);
        Single.create(activation).map(deviceCode -> {
            // The PIN set with the activation becomes the token's PIN.
            AuthResult pinSet = PinVerifier.verify(store.getSv(), store.getDv(), null, manager.pinCode, null);
            if (pinSet.getCode() != 0) {
                throw SAException.fromErrorCode(pinSet);
            }
            store.setDv(pinSet.getData(), true);
            // The device code is the device binding that the token's responses carry, so that the
            // server can check them.
            ActivationMessage2 message2 = MyApplication.apiClient.api.sendActivationMessage2(
                    new ActivationMessage2Request(new CredenzialiUtente(token), store.getInstanceFingerprint())).blockingGet();
            User user = MyApplication.apiClient.api.getUser(message2.idTokenIstanza).blockingGet();
            // Read back by TaskDispatcher for the configuration's ctUser, removed by SessionCleanupCallbacks.
            store.store.putString("instanceuserId", message2.idTokenIstanza, false);
            store.store.putString("instancecryptedUserId", user.codiceUtenteCifrato, false);
            store.store.putBoolean("instanceinitialized", true, true);
            store.setPin(manager.pinCode);
            return deviceCode;
        }).subscribe(emitter::onSuccess, emitter::onError);
    }
}
