package concurrent;

import android.content.Context;

import app.auth.AuthManager;
import app.auth.DigipassActivation;
import app.auth.SecureStore;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Activates the token with the new PIN (DigipassActivation, which emits the instance alias) and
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
        // The server's activation values (activationCode, secret, publicKey) are read off the
        // manager by DigipassActivation itself; the token is the account the QR code named.
        new DigipassActivation(manager, token, manager.pinCode, manager.label, manager.keyId,
                manager.serialNumber, manager.alias, manager.appId).subscribe(emitter);
        SecureStore.getInstance(context).setPin(manager.pinCode);
    }
}
