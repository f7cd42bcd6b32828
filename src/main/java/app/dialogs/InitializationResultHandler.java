/*
 * Turns the outcome of an initialization chain into a WorkManager result and hands it to the
 * worker. run() is the completion path: it reports Success with two flags, "noTokens" (true when
 * the SecureStore is not initialized) and "IsRooted". accept() is the error path. An SAException
 * with PUSH_TOKEN_GENERATION_ERROR still yields the same Success. Any other throwable yields a
 * Failure that carries a user-facing "ErrorMessage" and, for PopSoServiceException, an
 * "ErrorCode". Both paths pass the result together with the stored SingleEmitter to
 * worker.deliverResult, so one handler instance serves both callbacks of one subscription.
 */
package app.dialogs;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import ch.bps.access.R;
import ch.bps.access.util.InitializationWorker;
import ch.bps.common.exceptions.PrintableException;
import ch.bps.networklayer.exception.PopSoServiceException;
import ch.bps.networklayer.exception.PopSoServiceNoConnectionException;
import ch.bps.strongframework.strongauthentication.exceptions.SAErrorCode;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import app.auth.SecureStore;

import dialog.CustomAlertDialog;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.Objects;

public final class InitializationResultHandler implements Consumer, Action {
    public final InitializationWorker worker;
    public final boolean rooted;
    public final SecureStore tokenStore;
    /**
     * Emitter that deliverResult completes; both run() and accept() hand it over unchanged.
     */
    public final SingleEmitter callback;

    public InitializationResultHandler(InitializationWorker worker, boolean rooted, SecureStore tokenStore, SingleEmitter callback) {
        this.worker = worker;
        this.rooted = rooted;
        this.tokenStore = tokenStore;
        this.callback = callback;
    }

    /**
     * Sets the same fields as the first constructor, only taking tokenStore before rooted.
     */
    public InitializationResultHandler(InitializationWorker worker, SecureStore tokenStore, boolean rooted, SingleEmitter callback) {
        this.worker = worker;
        this.tokenStore = tokenStore;
        this.rooted = rooted;
        this.callback = callback;
    }

    @Override
    public final void run() {
        InitializationWorker initializationWorker = this.worker;
        SecureStore secureStore = this.tokenStore;
        boolean isRooted = this.rooted;
        SingleEmitter emitter = this.callback;
        Objects.requireNonNull(initializationWorker);
        HashMap hashMap = new HashMap();
        // The flag is the negation of isInitialized(), so an initialized store reports
        // noTokens=false.
        hashMap.put("noTokens", Boolean.valueOf(!secureStore.isInitialized()));
        hashMap.put("IsRooted", Boolean.valueOf(isRooted));
        Data data = new Data(hashMap);
        Data.toByteArrayInternal(data);
        initializationWorker.deliverResult(emitter, new ListenableWorker.Result.Success(data));
    }

    @Override
    public void accept(Object obj) {
        InitializationWorker initializationWorker = this.worker;
        boolean isRooted = this.rooted;
        SecureStore secureStore = this.tokenStore;
        SingleEmitter emitter = this.callback;
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(initializationWorker);
        HashMap hashMap = new HashMap();
        hashMap.put("IsRooted", Boolean.valueOf(isRooted));
        hashMap.put("noTokens", Boolean.valueOf(!secureStore.isInitialized()));
        boolean isSaException = th instanceof SAException;
        ListenableWorker.Result result;
        // A push-token generation failure is treated as non-fatal: the flags match run() and no
        // error keys are added.
        if (isSaException && ((SAException) th).getErrorCode() == SAErrorCode.PUSH_TOKEN_GENERATION_ERROR) {
            Data data = new Data(hashMap);
            Data.toByteArrayInternal(data);
            result = new ListenableWorker.Result.Success(data);
        } else {
            // Checks run in this order: no connection gives the connectivity notice; a throwable
            // that is neither PrintableException nor PopSoServiceException gets CustomAlertDialog
            // text if it is an SAException, otherwise the generic error; the rest use their own
            // message, falling back to the generic error when it is null or empty. For example, a
            // PopSoServiceException with message "" yields ERRORE_GENERICO.
            String str = th instanceof PopSoServiceNoConnectionException ? initializationWorker.getString(R.string.avviso_connettivita_assente) : (!(th instanceof PrintableException) && !(th instanceof PopSoServiceException)) ? (isSaException ? CustomAlertDialog.getMessage(initializationWorker.a, (SAException) th) : initializationWorker.getString(R.string.ERRORE_GENERICO)) : (th.getMessage() == null || th.getMessage().isEmpty()) ? initializationWorker.getString(R.string.ERRORE_GENERICO) : th.getMessage();
            hashMap.put("ErrorMessage", str);
            if (th instanceof PopSoServiceException) {
                Long code = ((PopSoServiceException) th).getCode();
                // A null code is reported as 0, so ErrorCode is always present for
                // PopSoServiceException.
                hashMap.put("ErrorCode", Long.valueOf(code != null ? code.longValue() : 0L));
            }
            Data data = new Data(hashMap);
            Data.toByteArrayInternal(data);
            result = new ListenableWorker.Result.Failure(data);
        }
        initializationWorker.deliverResult(emitter, result);
    }
}
