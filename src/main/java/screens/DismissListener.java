/*
 * Forwards a dialog's dismissal to an optional BaseFragment.Listener. With a null listener,
 * dismissing does nothing.
 */
package screens;

import android.content.DialogInterface;

import ch.bps.access.AuthFragment;
import ch.bps.common.BaseFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final BaseFragment.Listener listener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseFragment.Listener listener = this.listener;
        int i = AuthFragment.DEFAULT_FLAG;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public DismissListener(BaseFragment.Listener listener) {
        this.listener = listener;
    }
}
