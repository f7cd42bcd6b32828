package errors;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** Resumes a failed Single with the failure mapped to the app's service exceptions. */
public final class ErrorFallback<T> implements Function<Throwable, SingleSource<T>> {

    @Override
    public SingleSource<T> apply(Throwable th) {
        return Single.error(ServiceErrors.map(th));
    }
}
