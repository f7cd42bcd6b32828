/*
 * Runs one of several AuthFragment reactions chosen by CONST, an int fixed at construction. One
 * instance can serve as an RxJava Consumer or Action, or as a dialog confirm or retry listener.
 * accept handles a Throwable by showing an error. run either shows an alert or returns to the
 * welcome screen. onConfirm starts a SecureStore chain whose outcomes come back through new
 * instances built with codes 5 and 6.
 */
package screens;

import app.auth.SecureStore;
import app.camera.ObservableUtils;
import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import dialog.CustomAlertDialog;
import app.settings.ResultMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ActionRunner implements Consumer, Action, CustomAlertDialog.ConfirmListener, CustomAlertDialog.RetryListener {

    public final AuthFragment authFragment;
    public final int CONST;

    @Override
    public void accept(Object obj) {
        int i = AuthFragment.DEFAULT_FLAG;
        // Only code 0 leaves the progress dialog up. Every other code, such as 6 from onConfirm,
        // hides it before showing the error.
        switch (this.CONST) {
            case 0:
                CustomAlertDialog.showError(this.authFragment.m(), (Throwable) obj, null);
                return;
            default:
                this.authFragment.hideProgressDialog();
                CustomAlertDialog.showError(this.authFragment.m(), (Throwable) obj, null);
                return;
        }
    }

    public ActionRunner(AuthFragment authFragment, int i) {
        this.CONST = i;
        switch (i) {
            case 0:
            default:
                this.authFragment = authFragment;
        }
    }

    /**
     * CONST is ignored here: any instance used as a retry listener sends the user to the welcome
     * screen and finishes the activity.
     */
    @Override
    public void onRetry() {
        int i = AuthFragment.DEFAULT_FLAG;
        this.authFragment.getAccessActivity().goToWelcome();
        this.authFragment.finishActivity();
    }

    @Override
    public void run() {
        int i = AuthFragment.DEFAULT_FLAG;
        switch (this.CONST) {
            // Code 1 hides progress and shows an alert whose callback is a new code 4 instance.
            // That instance takes the default paths of run and accept.
            case 1:
                this.authFragment.hideProgressDialog();
                CustomAlertDialog.showAlert(this.authFragment.m(), R.string.ALERT_TOKEN_CANCELLATO_CAUSA_BLOCCO, new ActionRunner(this.authFragment, 4));
                return;
            default:
                this.authFragment.hideProgressDialog();
                this.authFragment.getAccessActivity().goToWelcome();
                this.authFragment.finishActivity();
                return;
        }
    }

    @Override
    public void onConfirm() {
        AuthFragment fragment = this.authFragment;
        int i = AuthFragment.DEFAULT_FLAG;
        fragment.showProgressDialog();
        // Steps run in order: fetchInstance, turned into a Completable by SUCCESS_MAPPER, then
        // createObservable, with results observed on the main thread. The code 6 instance is the
        // error handler, so a failure hides the progress dialog and shows the error. The
        // subscription is added to the fragment's disposables.
        fragment.disposables.add(ObservableUtils.withDefaults(SecureStore.getInstance(fragment.m()).fetchInstance()).flatMapCompletable(ResultMapper.SUCCESS_MAPPER).andThen(SecureStore.getInstance(fragment.m()).createObservable()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionRunner(fragment, 5),
              new ActionRunner(fragment, 6)));
    }

}
