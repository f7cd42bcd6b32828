package errors;

import ch.bps.networklayer.model.VerifyApplication;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Start-up goes on without the configuration when it cannot be had (no token stored yet, or the
 * request failed): the result is an empty configuration, which nothing is read from.
 */
public final class EmptyConfiguration implements Function<Throwable, SingleSource<VerifyApplication>> {

    @Override
    public SingleSource<VerifyApplication> apply(Throwable th) {
        VerifyApplication empty = new VerifyApplication();
        empty.isEmpty = true;
        return Single.just(empty);
    }
}
