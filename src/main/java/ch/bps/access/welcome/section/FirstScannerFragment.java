package ch.bps.access.welcome.section;

import android.content.Intent;
import android.view.View;

import androidx.navigation.Navigation;

import app.auth.AuthManager;
import app.dialogs.ResultDialogFragment;

import ch.bps.access.R;
import ch.bps.access.security.SecurityActivity;

import listeners.ScannerResultListener;

import scanner.ScannerFragment;

/**
 * The QR scanner of the activation. A code read becomes the activation token and the PIN is set
 * next (SecurityActivity); a failure shows the outcome page, whose button starts over at the
 * welcome page.
 */
public class FirstScannerFragment extends ScannerFragment {

    @Override
    public void setupViews() {
    }

    @Override
    public void showResult(String result, View view) {
        AuthManager.getInstance(m()).token = result;
        startActivity(new Intent(getContext(), SecurityActivity.class));
        finishActivity();
    }

    @Override
    public void showError(Throwable th) {
        ResultDialogFragment dialog = new ResultDialogFragment(getString(R.string.ERRORE_TITOLO), th.getMessage(), null, null,
                getString(R.string.PULSANTE_OK), new ScannerResultListener(this, 6));
        dialog.show(getParentFragmentManager(), null);
    }

    @Override
    public void onActionClicked(View view) {
        Navigation.findNavController(view).navigateUp();
    }
}
