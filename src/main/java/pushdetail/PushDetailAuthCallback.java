/*
 * Serves as the listener that PushDetailClickListener passes to verifyPin, and turns a received
 * message code into Norrebex setup followed by a reload of the push details. Each message callback
 * reads the stored auth data from SecureStore, flat-maps it through NorrebexSessionSetup on the io
 * scheduler, observes on the main thread and adds the subscription to the fragment's disposables.
 * Completion and error both end in PushDetailErrorCallback, which calls fetchPushDetails with the
 * received code, so the details load even when the Norrebex calls fail.
 */
package pushdetail;

import ch.bps.access.push.section.PushDetailFragment;
import ch.bps.common.BaseFragment;

import app.auth.SecureStore;

import scanner.FragmentHelper;

import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

public class PushDetailAuthCallback implements BaseFragment.Listener {
    public final PushDetailFragment fragment;

    public PushDetailAuthCallback(PushDetailFragment pushDetailFragment) {
        this.fragment = pushDetailFragment;
    }

    @Override // ch.bps.common.BaseFragment.Listener
    public void onMessage(String code) {
        SecureStore secureStore = SecureStore.getInstance(this.fragment.h0());
        // Keeping the subscription in the fragment's CompositeDisposable ties it to that
        // container, so clearing the container disposes this flow.
        CompositeDisposable disposableContainer = this.fragment.disposables;
        Single authData = secureStore.fetchInstance();
        Completable completable = new SingleFlatMapCompletable(authData, new NorrebexSessionSetup(this, 0)).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        CompletableObserveOn completableObserveOn = new CompletableObserveOn(completable, scheduler);
        disposableContainer.add(completableObserveOn.subscribe(new PushDetailErrorCallback(this, code, 0), new PushDetailErrorCallback(this, code, 1)));
    }

    @Override // ch.bps.common.BaseFragment.Listener
    public void onMessageWithDetail(String data, String code) {
        SecureStore secureStore = SecureStore.getInstance(this.fragment.h0());
        CompositeDisposable disposableContainer = this.fragment.disposables;
        Single authData = secureStore.fetchInstance();
        Completable completable = new SingleFlatMapCompletable(authData, new NorrebexSessionSetup(this, 1)).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        CompletableObserveOn completableObserveOn = new CompletableObserveOn(completable, scheduler);
        disposableContainer.add(completableObserveOn.subscribe(new PushDetailErrorCallback(this, code, 2), new PushDetailErrorCallback(this, code, 3)));
    }

    @Override // ch.bps.common.BaseFragment.Listener
    public void onDismiss() {
        // Dismissal only delegates to FragmentHelper.clearTitle with this listener; no Norrebex or
        // fetch work runs.
        FragmentHelper.clearTitle(this);
    }
}
