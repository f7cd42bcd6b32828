/*
 * Bundles many push-detail callbacks into one class, with the int type picking the behaviour of
 * each interface method. onChanged handles LiveData values: type 0 receives the operation detail
 * and sets the Norrebex session id, while other types watch a WorkManager job and, on success,
 * reload the push item and start PushDetailState's auth flow. apply maps stored AuthResults to API
 * calls or stores a PIN message, accept handles errors and a confirmation title, and run and the
 * dialog listeners hide progress, show result dialogs or finish the activity. Instances create
 * further instances with new type numbers, which chain the steps of each flow.
 */
package pushdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import ch.bps.access.MyApplication;
import ch.bps.access.R;
import ch.bps.access.push.model.PushItem;
import ch.bps.access.push.model.RiepilogoItem;
import ch.bps.access.push.model.TransactionState;
import ch.bps.access.push.section.PushDetailFragment;
import ch.bps.norrebex.NorrebexManager;
import ch.bps.networklayer.model.OperationDetail;
import ch.bps.networklayer.request.PassaAManualeRequest;

import app.auth.SecureStore;
import app.auth.StrongAuthClient;

import app.prefs.Result2;

import authdata.AuthResult;

import errors.CompletableFallback;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import dialog.CustomAlertDialog;

import pushstate.PushDetailState;
import pushstate.PushDetailStateCallback;


import app.dialogs.TransactionResultDialogFragment;

import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PushDetailCallback implements Observer, Function, Consumer, Action, CustomAlertDialog.ConfirmListener, TransactionResultDialogFragment.Listener, CustomAlertDialog.RetryListener {
    /**
     * Selects the branch taken in each method; each method tests only some values and sends all
     * others to its final branch.
     */
    public final int type;
    public final PushDetailFragment fragment;

    public PushDetailCallback(PushDetailFragment pushDetailFragment, int i) {
        this.type = i;
        this.fragment = pushDetailFragment;
    }

    @Override
    public final Object apply(Object obj) {
        // Types 2 and 9 return a Completable for flatMapCompletable, type 13 turns a String into a
        // Single, and any other type returns the Single from signDataAsync.
        int type = this.type;
        if (type == 2) {
            PushDetailFragment pushDetailFragment = this.fragment;
            AuthResult authResult = (AuthResult) obj;
            PushItem pushItem = pushDetailFragment.viewModel.pushItem;
            List<String> listaParametriCifrati = pushItem.listaParametriCifrati;
            int size;
            // A null list counts as size 0; with the ternary below, 1 gives OTP_FIRMA, 2 gives
            // OTP_PLUS, and 0 or any larger count gives OTP_STANDARD.
            if (listaParametriCifrati != null) {
                size = listaParametriCifrati.size();
            } else {
                size = 0;
            }
            // The number of encrypted parameters selects the authentication type
            PassaAManualeRequest.TipoAutenticazione autenticazione = size != 1
                    ? size != 2 ? PassaAManualeRequest.TipoAutenticazione.OTP_STANDARD
                    : PassaAManualeRequest.TipoAutenticazione.OTP_PLUS
                    : PassaAManualeRequest.TipoAutenticazione.OTP_FIRMA;
            // The token is passed both as the call's first argument and inside the request body,
            // and the call is subscribed on the io scheduler.
            Completable completable = MyApplication.apiClient.api.switchToManual(authResult.token, pushItem.idRichiestaAutenticazione,
                    new PassaAManualeRequest(authResult.token, "DATA_ENTRY", autenticazione)).subscribeOn(Schedulers.io());
            // On error, the Completable that CompletableFallback returns for that error takes
            // over, so what reaches the subscriber depends on that fallback.
            return new CompletableResumeNext(completable, new CompletableFallback());
        } else if (type == 9) {
            PushDetailFragment pushDetailFragment2 = this.fragment;
            AuthResult authResult2 = (AuthResult) obj;
            // Reached from onConfirm, whose subscriber sends completion to type 10 and errors to
            // type 11.
            Completable completable2 = MyApplication.apiClient.api.cancelRequest(authResult2.token, pushDetailFragment2.viewModel.pushItem.idRichiestaAutenticazione, authResult2.token, "PUSH").subscribeOn(Schedulers.io());
            return new CompletableResumeNext(completable2, new CompletableFallback());
        } else if (type != 13) {
            PushDetailFragment pushDetailFragment3 = this.fragment;
            AuthResult authResult3 = (AuthResult) obj;
            // Any type other than 2, 9 and 13 lands here and signs the AuthResult's
            // encryptedUserCode with StrongAuthClient.
            return new StrongAuthClient(pushDetailFragment3.m()).signDataAsync(authResult3.encryptedUserCode);
        } else {
            PushDetailFragment pushDetailFragment4 = this.fragment;
            // Type 13 stores the incoming String as the view model's pinMessage, which
            // PushDetailClickListener later passes to verifyPin, and emits an empty string.
            String str = (String) obj;
            pushDetailFragment4.viewModel.pinMessage = str;
            return Single.just("");
        }
    }

    @Override
    public final void accept(Object obj) {
        // Types 4, 11 and the default branch call handleError and differ only in the second flag;
        // types 6 and 17 show an error dialog; type 16 treats the value as a String.
        int type = this.type;
        if (type == 4) {
            PushDetailFragment pushDetailFragment2 = this.fragment;
            Throwable error = (Throwable) obj;
            pushDetailFragment2.handleError(error, false, false);
        } else if (type == 6) {
            PushDetailFragment pushDetailFragment3 = this.fragment;
            Throwable error = (Throwable) obj;
            pushDetailFragment3.hideProgressDialog();
            // The retry listener is a new instance of type 12, and onRetry finishes the activity
            // whatever the type.
            CustomAlertDialog.showError(pushDetailFragment3.m(), error, new PushDetailCallback(pushDetailFragment3, 12));
        } else if (type == 11) {
            PushDetailFragment pushDetailFragment4 = this.fragment;
            Throwable error = (Throwable) obj;
            pushDetailFragment4.handleError(error, true, false);
        } else if (type == 17) {
            PushDetailFragment pushDetailFragment5 = this.fragment;
            Throwable error = (Throwable) obj;
            CustomAlertDialog.showError(pushDetailFragment5.m(), error, new PushDetailCallback(pushDetailFragment5, 20));
        } else if (type == 16) {
            PushDetailFragment pushDetailFragment6 = this.fragment;
            String title = (String) obj;
            ArrayList<RiepilogoItem> arrayList = new ArrayList<>();
            // Replaces the summary list with a single row that pairs the CONFERMA_LOGIN_UTENTE
            // label with the received string.
            arrayList.add(new RiepilogoItem(pushDetailFragment6.D(R.string.CONFERMA_LOGIN_UTENTE), title, 1));
            pushDetailFragment6.riepilogoAdapter.setItems(arrayList);
            // 8 and 0 are View.GONE and View.VISIBLE, so the detail layout hides and the details
            // container shows.
            pushDetailFragment6.binding.constraintDettaglio.setVisibility(8);
            pushDetailFragment6.binding.detailsContainer.setVisibility(0);
        } else {
            PushDetailFragment pushDetailFragment7 = this.fragment;
            Throwable error = (Throwable) obj;
            pushDetailFragment7.handleError(error, false, false);
        }
    }

    @Override
    public final void onConfirm() {
        PushDetailFragment pushDetailFragment = this.fragment;
        pushDetailFragment.showProgressDialog();
        pushDetailFragment.disposables.add(SecureStore.getInstance(pushDetailFragment.m()).fetchInstance(pushDetailFragment.viewModel.pushItem.idToken).flatMapCompletable(new PushDetailCallback(pushDetailFragment, 9)).observeOn(AndroidSchedulers.mainThread()).subscribe(new PushDetailCallback(pushDetailFragment, 10), new PushDetailCallback(pushDetailFragment, 11)));
    }

    @Override
    public final void run() {
        int type = this.type;
        if (type == 3) {
            PushDetailFragment pushDetailFragment = this.fragment;
            pushDetailFragment.hideProgressDialog();
            pushDetailFragment.finishActivity();
        } else if (type == 10) {
            PushDetailFragment pushDetailFragment2 = this.fragment;
            pushDetailFragment2.hideProgressDialog();
            new TransactionResultDialogFragment(TransactionState.CANCELED_APP).x0(pushDetailFragment2.l(), null);
        } else {
            PushDetailFragment pushDetailFragment3 = this.fragment;
            pushDetailFragment3.hideProgressDialog();
            new TransactionResultDialogFragment(TransactionState.SUCCESS).x0(pushDetailFragment3.l(), null);
        }
    }

    @Override
    public final void onRetry() {
        PushDetailFragment pushDetailFragment = this.fragment;
        pushDetailFragment.finishActivity();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OperationDetail operationDetail;
        // Type 0 receives a Result2 carrying the operation detail; every other type receives a
        // WorkInfo.
        int type = this.type;
        if (type == 0) {
            PushDetailFragment pushDetailFragment = this.fragment;
            Result2 result2 = (Result2) obj;
            // A failed result or a null value goes to handleError with the third flag true; in
            // both cases the progress dialog is hidden afterwards.
            if (!result2.success || (operationDetail = (OperationDetail) result2.value) == null) {
                pushDetailFragment.handleError(result2.error, false, true);
            } else {
                // The location is stored before the session-id call so that NorrebexSessionSetup
                // can later read it from the view model.
                pushDetailFragment.viewModel.location = operationDetail.location;
                // OperationDetailCallback processes the encrypted params whether setting the
                // session id succeeds or fails.
                pushDetailFragment.disposables.add(NorrebexManager.setAppSessionId(operationDetail.sessionID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OperationDetailCallback(pushDetailFragment, result2, 0), new OperationDetailCallback(pushDetailFragment, result2, 1)));
            }
            pushDetailFragment.hideProgressDialog();
        } else {
            PushDetailFragment pushDetailFragment2 = this.fragment;
            WorkInfo workInfo = (WorkInfo) obj;
            // Ordinals follow WorkInfo.State: 2 is SUCCEEDED and 3 is FAILED. Any other state
            // returns without changes and leaves the progress dialog shown.
            int ordinal = workInfo.getState().ordinal();
            if (ordinal != 2) {
                if (ordinal == 3) {
                    pushDetailFragment2.hideProgressDialog();
                    String errorMessage = workInfo.getOutputData().getString("ErrorMessage");
                    // An ErrorCode of 205 shows the message with no listener; any other code,
                    // including a missing one read as 0, attaches type 8, whose onRetry finishes
                    // the activity.
                    if (workInfo.getOutputData().getLong("ErrorCode", 0L) == 205) {
                        CustomAlertDialog.showAlert(pushDetailFragment2.m(), errorMessage, null);
                        return;
                    } else {
                        CustomAlertDialog.showAlert(pushDetailFragment2.m(), errorMessage, new PushDetailCallback(pushDetailFragment2, 8));
                        return;
                    }
                }
                return;
            }
            // On success the push item is read again from the fragment arguments; with no
            // arguments nothing else happens.
            Bundle bundle = pushDetailFragment2.getArguments();
            if (bundle != null) {
                HashMap hashMap = new HashMap();
                bundle.setClassLoader(PushDetailFragmentArgs.class.getClassLoader());
                PushItem pushItem = null;
                if (bundle.containsKey("pushItem")) {
                    // PushItem must be Parcelable or Serializable to be read from the bundle;
                    // otherwise this throws UnsupportedOperationException.
                    if (Parcelable.class.isAssignableFrom(PushItem.class) || Serializable.class.isAssignableFrom(PushItem.class)) {
                        pushItem = (PushItem) bundle.get("pushItem");
                    } else {
                        throw new UnsupportedOperationException(PushItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
                hashMap.put("pushItem", pushItem);
                // A missing or null pushItem leaves the view model's current item in place.
                if (((PushItem) hashMap.get("pushItem")) != null) {
                    PushDetailState pushDetailState = pushDetailFragment2.viewModel;
                    pushDetailState.pushItem = (PushItem) hashMap.get("pushItem");
                }
                PushDetailState pushDetailState2 = pushDetailFragment2.viewModel;
                SecureStore secureStore = SecureStore.getInstance(pushDetailState2.context);
                CompositeDisposable disposableContainer = pushDetailState2.disposables;
                // Requires the view model to hold a pushItem, whose idToken selects the stored
                // auth data.
                Single authData = secureStore.fetchInstance(pushDetailState2.pushItem.idToken);
                PushDetailStateCallback mapper = new PushDetailStateCallback(pushDetailState2, 0);
                Single observedAuthData = new SingleFlatMap(authData, mapper).observeOn(AndroidSchedulers.mainThread());
                PushDetailStateCallback onSuccess = new PushDetailStateCallback(pushDetailState2, 1);
                PushDetailStateCallback onError = new PushDetailStateCallback(pushDetailState2, 2);
                // The observer is subscribed and then added to the state's disposables, so
                // clearing that container disposes this flow.
                ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(onSuccess, onError);
                observedAuthData.subscribe(consumerSingleObserver);
                disposableContainer.add(consumerSingleObserver);
            }
        }
    }
}
