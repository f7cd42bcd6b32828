/*
 * Drives the delete-data flow, with one class acting as confirm listener, consumer and completion
 * action, and the mode field picking the branch. Confirming starts the delete chain and hands its
 * outcome to instances with modes 1 and 2. Mode 1 then invalidates the session and hands that
 * outcome to modes 3 and 4. Every subscription is added to the fragment's disposables.
 */
package app.settings;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import ch.bps.access.R;
import ch.bps.access.menu.SettingsEsitoBackAction;
import ch.bps.access.menu.section.DeleteTokenFragment;
import ch.bps.access.menu.section.DeleteTokenFragmentDirections;
import ch.bps.norrebex.NorrebexManager;

import app.auth.SecureStore;
import app.camera.ObservableUtils;

import dialog.CustomAlertDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

import io.reactivex.internal.operators.completable.CompletableObserveOn;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class DeleteTokenCallback implements CustomAlertDialog.ConfirmListener, Consumer, Action {
    public final int mode;
    public final DeleteTokenFragment fragment;

    @Override
    public void accept(final Object o) {
        // Mode 2 is the error handler of the delete chain. Any other mode, such as 4 for a failed
        // session invalidation, goes to navigateToOutcome.
        switch (this.mode) {
            case 2: {
                final DeleteTokenFragment deleteTokenFragment = this.fragment;
                final Throwable t2 = (Throwable) o;
                final int defaultId = DeleteTokenFragment.DEFAULT_ID;
                deleteTokenFragment.hideProgressDialog();
                // Progress is hidden first because this error ends the flow. The outcome page gets
                // the delete title, the error title and no description.
                Navigation.findNavController(deleteTokenFragment.i0()).navigate((NavDirections) DeleteTokenFragmentDirections.actionToEsitoFullScreen(deleteTokenFragment.D(R.string.CANCELLA_DATI_TITOLO), SettingsEsitoBackAction.BACK_TO_SETTINGS, deleteTokenFragment.D(R.string.ERRORE_TITOLO), null, null, false));
                return;
            }
            default: {
                final DeleteTokenFragment deleteTokenFragment = this.fragment;
                final Throwable t = (Throwable) o;
                final int defaultId = DeleteTokenFragment.DEFAULT_ID;
                deleteTokenFragment.navigateToOutcome();
                return;
            }
        }
    }

    /**
     * Works the same on any instance, because mode is not read here.
     */
    @Override
    public void onConfirm() {
        final DeleteTokenFragment deleteTokenFragment = this.fragment;
        final int defaultId = DeleteTokenFragment.DEFAULT_ID;
        deleteTokenFragment.showProgressDialog();
        // Chain order: show progress, fetch the stored instance, map it through
        // ResultMapper.SUCCESS_MAPPER to the token deletion call, then continue with the store's
        // createObservable, delivering on the main thread. The first subscriber argument is the
        // mode 1 instance; the second, the error handler, is the mode 2 instance.
        deleteTokenFragment.disposables.add(ObservableUtils.withDefaults(SecureStore.getInstance(deleteTokenFragment.m()).fetchInstance()).flatMapCompletable(ResultMapper.SUCCESS_MAPPER).andThen(SecureStore.getInstance(deleteTokenFragment.m()).createObservable()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteTokenCallback(deleteTokenFragment, 1), new DeleteTokenCallback(deleteTokenFragment, 2)));
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 1: {
                final DeleteTokenFragment deleteTokenFragment = this.fragment;
                final int defaultId = DeleteTokenFragment.DEFAULT_ID;
                deleteTokenFragment.hideProgressDialog();
                final CompositeDisposable disposables = deleteTokenFragment.disposables;
                // Invalidation runs on the computation scheduler and is observed on the main
                // thread. Completion goes to mode 3 and errors to mode 4, and both reach
                // navigateToOutcome, so a failed invalidation shows the same page as a successful
                // one.
                final Completable invalidation = NorrebexManager.invalidateSession().subscribeOn(Schedulers.computation());
                final Scheduler mainThread = AndroidSchedulers.mainThread();
                Objects.requireNonNull(invalidation);
                disposables.add(new CompletableObserveOn(invalidation, mainThread).subscribe(new DeleteTokenCallback(deleteTokenFragment, 3), new DeleteTokenCallback(deleteTokenFragment, 4)));
                return;
            }
            default: {
                final DeleteTokenFragment deleteTokenFragment = this.fragment;
                final int defaultId = DeleteTokenFragment.DEFAULT_ID;
                deleteTokenFragment.navigateToOutcome();
                return;
            }
        }
    }

    public DeleteTokenCallback(final DeleteTokenFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
