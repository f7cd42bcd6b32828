/*
 * Click handler for ResultDialogFragment, branching on a mode set at construction. Mode 0, used on
 * the toolbar title, opens HelpActivity. Any other mode, used on the result button, reads the
 * fragment's listener as a ScannerResultListener. It then navigates from that listener's
 * FirstScannerFragment to a destination picked by the listener's own mode, and finishes the
 * hosting activity.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ch.bps.access.menu.HelpActivity;
import ch.bps.access.security.SecurityActivity;
import ch.bps.access.welcome.WelcomeActivity;
import ch.bps.access.welcome.section.FirstScannerFragment;

import listeners.ScannerResultListener;

import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultDialogFragment fragment;

    public NavigationClickListener(ResultDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Fragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent(fragment.getActivity(), HelpActivity.class));
                return;
            default:
                // ResultDialogFragment attaches this mode only when its listener is non-null; that
                // listener must be a ScannerResultListener, or the cast throws ClassCastException.
                ScannerResultListener secondScannerActivity = ((ScannerResultListener) this.fragment.listener);
                switch (secondScannerActivity.mode) {
                    // Listener mode 6 restarts at WelcomeActivity on a cleared task. Every other mode
                    // opens SecurityActivity.
                    // Both paths call finishActivity() after starting.
                    case 6:
                        FirstScannerFragment firstScannerFragment = secondScannerActivity.fragment;
                        Objects.requireNonNull(firstScannerFragment);
                        Intent intent2 = new Intent(firstScannerFragment.getContext(), WelcomeActivity.class);
                        // NEW_TASK with CLEAR_TASK discards the existing back stack, so
                        // WelcomeActivity becomes the root of a fresh task.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        firstScannerFragment.startActivity(intent2);
                        firstScannerFragment.finishActivity();
                        return;
                    default:
                        FirstScannerFragment firstScannerFragment2 = secondScannerActivity.fragment;
                        Objects.requireNonNull(firstScannerFragment2);
                        firstScannerFragment2.startActivity(new Intent(firstScannerFragment2.getContext(), SecurityActivity.class));
                        firstScannerFragment2.finishActivity();
                        return;
                }

        }
    }
}
