package app.token;

import android.content.Context;

import app.auth.PushErrorHandler;

import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the push registration token of this device once, then completes; a failed registration
 * reaches the emitter through PushErrorHandler.
 */
public final class TokenSupplier implements ObservableOnSubscribe<String> {
    public final Context context;
    public final int kind;

    public TokenSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        FirebaseMessaging.getInstance().getToken()
                .f(token -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(token);
                        emitter.onComplete();
                    }
                })
                .d(e -> new PushErrorHandler(emitter).onError(new NotificationSDKClientException(-4701, e)));
    }
}
