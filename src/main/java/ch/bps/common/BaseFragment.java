package ch.bps.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

import ui.ProgressDialogFragment;

/**
 * Subclasses must implement setupViews, which is called from a0 once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    public CompositeDisposable disposables = new CompositeDisposable();
    public ProgressDialogFragment progressDialog;

    /**
     * Hides the progress dialog to interact with the user.
     */
    public void hideProgressDialog() {

        // Any exception here is printed and swallowed, so hiding a dialog never throws to the
        // caller.
        try {

            // Null until showProgressDialog has run.
            if (progressDialog != null) {

                progressDialog.s0(false, false);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Dispose the disposables object subscribed to this fragment.
     */
    @Override
    public void P () {

        super.P();
        this.disposables.dispose();
    }

    /**
     * Hides the soft keyboard if a view of the activity has the focus.
     */
    @Override
    public void Q() {

        super.Q();

        // Nothing happens when i() returns null or when no view currently has focus.
        if (i() != null) {

            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) i().getSystemService(Activity.INPUT_METHOD_SERVICE);

            if (i().getCurrentFocus() != null && imm != null) {

                imm.hideSoftInputFromWindow(i().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
    /**
     * Shows a progress dialog blocking the user interaction.
     */
    public void showProgressDialog() {

        try {

            // Any dialog still shown is dismissed before progressDialog is replaced, so
            // hideProgressDialog always reaches the only open dialog.
            hideProgressDialog();
            progressDialog = new ProgressDialogFragment();
            if (Z == null) return;
            progressDialog.x0(W, "ProgressDialog");

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void a0(View view, Bundle savedInstanceState) {

        // view and savedInstanceState are not passed on; setupViews must find its views another
        // way.
        setupViews();
    }

    public void finishActivity() {

        if (i() != null) {

            i().finish();
        }
    }

    public abstract void setupViews();

    public interface Listener {

        void onMessage(String text);
        void onMessageWithDetail(String text, String dettaglio);
        void onDismiss();
    }

    public enum ACTION {

        NONE, CLOSE, BACK, SETTINGS, HELP
    }

}
