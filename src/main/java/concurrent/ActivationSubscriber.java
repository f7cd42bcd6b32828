package concurrent;

import android.content.Context;

import app.auth.AuthManager;
import app.auth.DigipassActivation;
import app.auth.SecureStore;

import ch.bps.access.MyApplication;
import ch.bps.networklayer.model.ActivationMessage1;
import ch.bps.networklayer.model.CredenzialiUtente;
import ch.bps.networklayer.request.ActivationMessage1Request;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Sends the client's public value and evidence (left on the manager by AuthStepProducer), then
 * activates the token from the server's answer (DigipassActivation, which checks the server
 * evidence, decrypts activation message and static vector, and emits the instance alias), and
 * keeps the PIN for quick access once the activation succeeded.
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
        new DigipassActivation(manager, message.serverEvidenceMessage,
                message.activationMessage1Cifrato, message.activationMessage1CifratoCounter, message.activationMessage1MAC,
                message.staticVectorCifrato, message.staticVectorCifratoCounter, message.staticVectorMAC).subscribe(emitter);
        store.setPin(manager.pinCode);
    }
}
