/*
 * Sends every click to the fragment's onActionClicked. The switch has only a default branch, so
 * mode does not change the outcome.
 */
package scanner;

import android.view.View;

public final class ScannerClickListener implements View.OnClickListener {
    public final int mode;

    public final ScannerFragment fragment;

    public ScannerClickListener(ScannerFragment scannerFragment, int i) {
        this.mode = i;
        this.fragment = scannerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                this.fragment.onActionClicked(view);
                return;
        }
    }
}
