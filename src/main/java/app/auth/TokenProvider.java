package app.auth;

import android.content.Context;

import app.token.TokenSupplier;

import io.reactivex.internal.operators.observable.ObservableCreate;

import ja.i_2;

public class TokenProvider {

    /**
     * Every call builds a new observable around a fresh TokenSupplier.
     */
    public static i_2<String> createTokenObservable(final Context context) {
        TokenSupplier observer = new TokenSupplier(context, 1);

        return new ObservableCreate<>(observer)
                .d(za.a_2.c);
    }
}
