/*
 * Handles taps on the push detail screen, with the int type choosing the action. Type 0 starts PIN
 * verification with the view model's idToken, pinTitle and pinMessage, using
 * PushDetailAuthCallback as the listener. Type 1 asks for confirmation in a yes/no dialog whose
 * confirm handler, PushDetailCallback type 5 through onConfirm, cancels the request. Any other
 * type loads the auth data for the push item and switches the request to manual through
 * PushDetailCallback types 2, 3 and 4.
 */
package pushdetail;

import android.content.Context;
import android.view.View;

import ch.bps.access.R;
import ch.bps.access.push.section.PushDetailFragment;

import app.auth.SecureStore;

import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import logging.ErrorLogger;

import pushstate.PushDetailState;

import dialog.CustomAlertDialog;

public final class PushDetailClickListener implements View.OnClickListener {
    public final int type;
    public final PushDetailFragment fragment;

    public PushDetailClickListener(PushDetailFragment pushDetailFragment, int i) {
        this.type = i;
        this.fragment = pushDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            PushDetailFragment pushDetailFragment = this.fragment;
            PushDetailState state = pushDetailFragment.viewModel;
            pushDetailFragment.verifyPin(state.pushItem.idToken, state.pinTitle, state.pinMessage, new PushDetailAuthCallback(pushDetailFragment));
            return;
        } else if (type == 1) {
            PushDetailFragment pushDetailFragment2 = this.fragment;
            Context context = pushDetailFragment2.i();
            PushDetailCallback dialogCallback = new PushDetailCallback(pushDetailFragment2, 5);
            // Any exception while building or showing the dialog is logged through ErrorLogger,
            // and the tap does nothing else.
            try {
                String message = context.getString(R.string.POPUP_DOPPIA_CONFERMA_IN_OPERAZIONE_ANNULLATA);
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, message, dialogCallback, context.getString(R.string.PULSANTE_SI), context.getString(R.string.PULSANTE_NO), false);
                customAlertDialog.cancelable = false;
                customAlertDialog.show();
                return;
            } catch (Exception e) {
                ErrorLogger.log(e);
                return;
            }
        } else {
            PushDetailFragment pushDetailFragment3 = this.fragment;
            CompositeDisposable disposableContainer = pushDetailFragment3.disposables;
            // Type 2 maps the auth data to the switchToManual Completable; completion (type 3)
            // hides progress and finishes the activity, and errors (type 4) go to handleError.
            SingleFlatMapCompletable singleFlatMapCompletable = new SingleFlatMapCompletable(SecureStore.getInstance(pushDetailFragment3.m()).fetchInstance(pushDetailFragment3.viewModel.pushItem.idToken), new PushDetailCallback(pushDetailFragment3, 2));
            Scheduler scheduler = AndroidSchedulers.mainThread();
            CompletableObserveOn completableObserveOn = new CompletableObserveOn(singleFlatMapCompletable, scheduler);
            disposableContainer.add(completableObserveOn.subscribe(new PushDetailCallback(pushDetailFragment3, 3), new PushDetailCallback(pushDetailFragment3, 4)));
        }
    }
}
