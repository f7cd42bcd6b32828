package ch.bps.access.util;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.camera.CallbackDispatcher;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * The start-up work run by the splash, the push screen and the app-to-app link: version check,
 * root check, configuration request and instance registration (CallbackDispatcher kind 16). Its
 * output carries "noTokens", "IsRooted" and, on failure, "ErrorMessage"/"ErrorCode".
 */
public class InitializationWorker extends RxWorker {

    public final Context context;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public InitializationWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public Single<Result> createWork() {
        return new SingleCreate<>(new CallbackDispatcher(this));
    }

    public final String getString(int resId) {
        return context.getString(resId);
    }

    /** Ends the work with result; the chain's subscriptions are no longer needed. */
    public final void deliverResult(SingleEmitter emitter, ListenableWorker.Result result) {
        emitter.onSuccess(result);
        disposables.dispose();
    }
}
