/*
 * Builds an Observable of strings whose emissions come from a TokenSupplier created with the
 * context and 1; each subscription runs that source on the io scheduler.
 */
package app.auth;

import android.content.Context;

import app.token.TokenSupplier;

import io.reactivex.internal.operators.observable.ObservableCreate;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TokenProvider {

    public static Observable<String> createTokenObservable(final Context context) {
        TokenSupplier observer = new TokenSupplier(context, 1);

        return new ObservableCreate<>(observer)
                .subscribeOn(Schedulers.io());
    }
}
