/*
 * Turns a notification client failure into an Rx error: the stack trace is printed and, unless the
 * subscriber has disposed, the emitter receives an SAException with PUSH_TOKEN_GENERATION_ERROR.
 */
package app.auth;

import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException;

import io.reactivex.ObservableEmitter;

import x9.NotificationErrorListener;

public class PushErrorHandler implements NotificationErrorListener {

    public final ObservableEmitter emitter;

    public PushErrorHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(NotificationSDKClientException e) {
        e.printStackTrace();

        // Skipping disposed emitters keeps the error from going to a subscriber that has gone.
        if (!emitter.isDisposed()) {
            emitter.onError(new SAException(SAErrorCode.PUSH_TOKEN_GENERATION_ERROR));
        }
    }
}
