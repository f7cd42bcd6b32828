/*
 * Shows the outcome of a failed operation on an AuthFragment when run. A Throwable that is not an
 * SAException goes to a generic error dialog. An SAException either restarts configuration, opens
 * the fragment's error dialog, or marks the input field as invalid with a message.
 */
package screens;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;
import ch.bps.strongframework.strongauthentication.exceptions.SAException;

import dialog.CustomAlertDialog;

import java.util.Objects;

public final class ErrorHandlerRunnable implements Runnable {

    public final AuthFragment activity;
    public final Throwable error;
    public final AppCompatEditText input;
    public final View error2;

    public final AppCompatTextView errorTextView;

    public ErrorHandlerRunnable(
            AuthFragment activity,
            Throwable error,
            AppCompatEditText input,
            View error2,
            AppCompatTextView errorTextView
    )
    {
        this.activity = activity;
        this.error = error;
        this.input = input;
        this.error2 = error2;
        this.errorTextView = errorTextView;
    }

    @Override
    public final void run() {
        AuthFragment activity = this.activity;
        Throwable th = this.error;
        AppCompatEditText input = this.input;
        View error2 = this.error2;
        AppCompatTextView errorTextView = this.errorTextView;
        int i = AuthFragment.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        // A null error is not an SAException either, so it also goes to the generic dialog.
        if (!(th instanceof SAException)) {
            CustomAlertDialog.showError(activity.m(), th, null);
            return;
        }
        SAException sAException = (SAException) th;
        // The switch uses the enum position of the error code, so the cases follow that enum's
        // declaration order; reordering the enum changes which errors reach 16 and 22.
        switch (sAException.getErrorCode().ordinal()) {
            case 16:
                // The dialog is dismissed before configuration is subscribed again.
                activity.dialog.dismiss();
                activity.subscribeConfig();
                return;
            case 22:
                activity.showErrorDialog();
                return;
            default:
                // Any other code empties the input and gives it the error background. It shows
                // error2 (0 is View.VISIBLE) with the message built for this exception, then drops
                // focus.
                input.setText("");
                input.setBackgroundResource(R.drawable.bg_pop_so_edit_text_error);
                error2.setVisibility(0);
                errorTextView.setText(CustomAlertDialog.getMessage(activity.m(), sAException));
                input.clearFocus();
        }
    }

}
