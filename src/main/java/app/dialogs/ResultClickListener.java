/*
 * Click handler for TransactionResultDialogFragment. Mode 0, on the toolbar title, opens
 * HelpActivity; any other mode, on the main button, ends the flow through finishFlow().
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ch.bps.access.menu.HelpActivity;

import java.util.Objects;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionResultDialogFragment fragment;

    public ResultClickListener(TransactionResultDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = TransactionResultDialogFragment.DEFAULT_VALUE;
                Fragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent(fragment.getActivity(), HelpActivity.class));
                return;
            default:
                final TransactionResultDialogFragment transactionResultDialogFragment = this.fragment;
                int i2 = TransactionResultDialogFragment.DEFAULT_VALUE;
                // finishFlow also sets the fragment's finished flag, so the exit is repeated in
                // onResume if the user returns.
                transactionResultDialogFragment.finishFlow();
                return;
        }

    }
}
