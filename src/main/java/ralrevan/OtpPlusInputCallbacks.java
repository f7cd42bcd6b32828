/*
 * Cell-row listener for OtpPlusFragment: moving next focuses the first importoCifre cell, and a
 * focus change stores its flag in cellsFilled and enables the action button only when moveDone,
 * set by OtpPlusInputListener, is also true.
 */
package ralrevan;

import android.widget.Button;

import ch.bps.access.PopSoEditTextCells;
import ch.bps.access.homepage.section.OtpPlusFragment;

public class OtpPlusInputCallbacks implements PopSoEditTextCells.MoveOnLastCellListener {
    public final OtpPlusFragment fragment;

    @Override
    public void onMovePrevious() {
    }

    public OtpPlusInputCallbacks(OtpPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoveNext() {
        PopSoEditTextCells cells =
                (PopSoEditTextCells) fragment.binding.importoCifre;
        cells.focusFirstCell();
    }

    @Override
    public void onFocusChanged(boolean isFocused) {
        fragment.cellsFilled = isFocused;

        Button fastPopButton =
                (Button) fragment.binding.actionButton;
        fastPopButton.setEnabled(fragment.moveDone && isFocused);

        // When the flag is true, the first importoCifre cell is made focusable, enabled and
        // selected before it requests focus, so index 0 must exist.
        if (fragment.cellsFilled) {
            PopSoEditTextCells cells =
                    (PopSoEditTextCells) fragment.binding.importoCifre;
            cells.cells[0].setFocusable(true);
            cells.cells[0].setEnabled(true);
            cells.cells[0].setSelected(true);
            cells.cells[0].requestFocus();
        }
    }
}
