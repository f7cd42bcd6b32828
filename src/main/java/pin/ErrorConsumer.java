package pin;

import ch.bps.access.security.section.SetPinFragment;

import dialog.CustomAlertDialog;

import io.reactivex.functions.Consumer;

/**
 * The activation failed: the progress goes away and the error is shown.
 */
public final class ErrorConsumer implements Consumer<Throwable> {

    public final SetPinFragment fragment;

    public ErrorConsumer(SetPinFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        fragment.hideProgressDialog();
        CustomAlertDialog.showError(fragment.m(), error, null);
    }
}
