package errors;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/** Resumes a failed Completable with the failure mapped to the app's service exceptions. */
public final class CompletableFallback implements Function<Throwable, CompletableSource> {

    @Override
    public CompletableSource apply(Throwable th) {
        return Completable.error(ServiceErrors.map(th));
    }
}
