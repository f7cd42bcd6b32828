/*
 * Consumes a value from an RxJava chain on an AuthFragment, with CONST set by whichever
 * constructor ran. Code 0 passes its two strings, listener and SecureStore to authenticate. Code 1
 * hands the emitted String to the listener through a CallbackRunnable and closes the fragment's
 * dialog.
 */
package screens;

import app.auth.SecureStore;
import authdata.AuthResult;
import ch.bps.access.AuthFragment;
import ch.bps.common.BaseFragment;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {

    public final int CONST;
    public final AuthFragment activity;
    public final BaseFragment.Listener listener;
    public final String details;
    public final String progressDialog;
    public final Object callback;

    @Override
    public final void accept(Object obj) {
        int i = this.CONST;
        BaseFragment.Listener listener = this.listener;
        AuthFragment fragment = this.activity;
        int flag = AuthFragment.DEFAULT_FLAG;
        if (i == 0) {
            String str = this.progressDialog;
            String str2 = this.details;
            AuthResult authresponse = (AuthResult) obj;

            // The stored strings, not the emitted value, are what authenticate receives.
            fragment.authenticate(str, str2, listener, (SecureStore) this.callback);

        } else {
            String str3 = this.progressDialog;
            String str4 = this.details;
            String str5 = (String) this.callback;
            String code = (String) obj;
            // The runnable is posted only when i() is non-null, but the dialog below is dismissed
            // in either case.
            if (fragment.i() != null) {
                fragment.i().runOnUiThread(new CallbackRunnable(fragment, listener, str3, str4, str5, code));
            }
            // Removing the dismiss listener first keeps dismiss() from calling whatever listener
            // the dialog had.
            fragment.dialog.setOnDismissListener(null);
            fragment.dialog.dismiss();
        }
    }

    /**
     * Constructor 0: str goes to progressDialog and str2 to details, which authenticate receives
     * in that order.
     */
    public ResultConsumer(
            AuthFragment activity,
            String str,
            String str2,
            BaseFragment.Listener listener,
            SecureStore callback
    ) {
        this.CONST = 0;
        this.activity = activity;
        this.progressDialog = str;
        this.details = str2;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Constructor 1: str and str2 become progressDialog and details, and str3 becomes callback.
     * accept then builds CallbackRunnable(str, str2, str3, result).
     */
    public ResultConsumer(
            AuthFragment activity,
            BaseFragment.Listener listener,
            String str,
            String str2,
            String str3
    ) {
        this.CONST = 1;
        this.activity = activity;
        this.listener = listener;
        this.progressDialog = str;
        this.details = str2;
        this.callback = str3;
    }
}
