/*
 * Signs a text message with stored authentication state. signData hex-encodes the message bytes
 * and passes that hex, together with sv, dv and the instance fingerprint from SecureStore, to
 * AuthService.signRequest. It then returns the signature from the response. signDataAsync wraps a
 * TaskDispatcher built from this client and the message as an Observable source subscribed on the
 * io scheduler.
 */
package app.auth;

import android.content.Context;

import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.codec.EncoderException;

import app.dispatch.TaskDispatcher;

import app.hex.HexDigits;

import app.responses.Response2;

import app.signing.AuthService;

import app.ixtavel.AuthResponse;

public class StrongAuthClient {
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public StrongAuthClient(Context context) {
        this.context = context;
        this.session = SecureStore.getInstance(context);
    }

    public Context context;
    public SecureStore session;

    /**
     * A response with a nonzero code becomes SAException from that response, and any other failure
     * becomes SAException GENERIC_ERRROR. sneakyThrow lets these leave without a throws clause.
     */
    public String signData(String message) {
        try {
            try {
                char[] hexChars;
                try {
                    // getBytes uses the platform default charset. Each byte yields two characters:
                    // the HexDigits entry at its high nibble, then the one at its low nibble. For
                    // example, byte 0x41 gives digits[4] followed by digits[1].
                    final byte[] bytes = message.getBytes();
                    final int length = bytes.length;
                    hexChars = new char[length << 1];
                    int out = 0;
                    for (int i = 0; i < length; ++i) {
                        final int next = out + 1;
                        hexChars[out] = HexDigits.digits[(bytes[i] & 0xF0) >>> 4];
                        out = next + 1;
                        hexChars[next] = HexDigits.digits[bytes[i] & 0xF];
                    }
                } catch (ClassCastException ex) {
                    throw new EncoderException(ex.getMessage());
                }
                Response2 signString = AuthService.signRequest(this.session.getSv(), this.session.getDv(), new String(hexChars), (byte) 0, this.session.getInstanceFingerprint());
                if (signString.getCode() != 0) {
                    throw SAException.fromErrorCode(signString);
                }
                return ((AuthResponse) signString.data).signature;
            } catch (SAException sAException) {
                throw sAException;
            } catch (Exception unused) {
                throw new SAException(SAErrorCode.GENERIC_ERRROR);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Observable<String> signDataAsync(String message) {
        TaskDispatcher dispatcher = new TaskDispatcher(this, message);
        // Nothing runs until something subscribes; subscribeOn then moves the dispatcher's work
        // onto an io thread.
        return new ObservableCreate<>(dispatcher).subscribeOn(Schedulers.io());
    }
}
