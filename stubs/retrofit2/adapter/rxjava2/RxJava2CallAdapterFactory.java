// Stand-in for Retrofit's RxJava 2 call adapter: Completable, Single, Maybe, Observable and Flowable run the call on subscription.
package retrofit2.adapter.rxjava2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    private final Scheduler scheduler;
    private final boolean isAsync;

    /** A null scheduler leaves the call on the subscribing thread; calls always run synchronously here. */
    public RxJava2CallAdapterFactory(Scheduler scheduler, boolean isAsync) {
        this.scheduler = scheduler;
        this.isAsync = isAsync;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType != Completable.class && rawType != Single.class && rawType != Maybe.class
                && rawType != Observable.class && rawType != Flowable.class) {
            return null;
        }
        Type responseType = rawType == Completable.class ? Void.class
                : getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                // Each subscription sends a fresh copy of the call; a non-2xx answer becomes HttpException.
                Observable<Object> observable = Observable.create(emitter -> {
                    Call<Object> copy = call.clone();
                    emitter.setCancellable(copy::cancel);
                    Response<Object> response = copy.execute();
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    if (response.body() != null) {
                        emitter.onNext(response.body());
                    }
                    emitter.onComplete();
                });
                if (scheduler != null) {
                    observable = observable.subscribeOn(scheduler);
                }
                if (rawType == Completable.class) {
                    return observable.ignoreElements();
                }
                if (rawType == Single.class) {
                    return observable.singleOrError();
                }
                if (rawType == Maybe.class) {
                    return observable.singleElement();
                }
                if (rawType == Flowable.class) {
                    return observable.toFlowable(io.reactivex.BackpressureStrategy.LATEST);
                }
                return observable;
            }
        };
    }
}
