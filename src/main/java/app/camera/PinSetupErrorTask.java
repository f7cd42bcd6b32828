package app.camera;

import ch.bps.access.AuthFragment;

import dialog.CustomAlertDialog;

/**
 * Shows, on the UI thread, why the OTP could not be made after the fingerprint was accepted.
 */
public final class PinSetupErrorTask implements Runnable {

    public final AuthFragment.PinSetupCallback target;
    public final Throwable error;

    public PinSetupErrorTask(AuthFragment.PinSetupCallback target, Throwable error) {
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
        CustomAlertDialog.showError(target.outer.i(), error, null);
    }
}
