/*
 * Cell-row listener for OtpPlusFragment paired with OtpPlusInputCallbacks. Moving to the next cell
 * hides the keyboard and hands focus to the action button, and moving back focuses the last
 * benefControllo cell. A focus change stores moveDone, and the button is enabled only when
 * cellsFilled, set by OtpPlusInputCallbacks, is also true.
 */
package ralrevan;

import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import app.ui.ViewActionListener;
import ch.bps.access.PopSoEditTextCells;
import ch.bps.access.homepage.section.OtpPlusFragment;

import java.util.Objects;

public class OtpPlusInputListener implements PopSoEditTextCells.MoveOnLastCellListener {
    public final OtpPlusFragment fragment;

    public OtpPlusInputListener(OtpPlusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The keyboard is hidden through the window token of the currently focused view, so a null
     * current focus throws NullPointerException; flag 2 is HIDE_NOT_ALWAYS, and the keyboard is
     * hidden again after the button requests focus.
     */
    @Override
    public void onMoveNext() {
        ((InputMethodManager) this.fragment.g0().getSystemService("input_method"))
                .hideSoftInputFromWindow(this.fragment.g0().getCurrentFocus().getWindowToken(), 2);

        Button button = (Button) this.fragment.binding.actionButton;
        button.setFocusable(true);

        button = (Button) this.fragment.binding.actionButton;
        button.requestFocus();

        ((InputMethodManager) this.fragment.g0().getSystemService("input_method"))
                .hideSoftInputFromWindow(this.fragment.g0().getCurrentFocus().getWindowToken(), 2);

        button = (Button) this.fragment.binding.actionButton;
        // Clicks on the action button go to a ViewActionListener that wraps this listener.
        button.setOnClickListener(new ViewActionListener(this));

        PopSoEditTextCells cells =
                (PopSoEditTextCells) this.fragment.binding.importoCifre;
        Objects.requireNonNull(cells);
    }

    @Override
    public void onMovePrevious() {
        PopSoEditTextCells cells =
                (PopSoEditTextCells) this.fragment.binding.benefControllo;
        // Index numberOfCells - 1 targets the last cell; with zero cells the index is -1 and the
        // array access throws.
        cells.cells[cells.numberOfCells - 1].setFocusable(true);

        PopSoEditTextCells cells2 =
                (PopSoEditTextCells) this.fragment.binding.benefControllo;
        cells2.cells[cells2.numberOfCells - 1].setEnabled(true);

        PopSoEditTextCells cells3 =
                (PopSoEditTextCells) this.fragment.binding.benefControllo;
        cells3.cells[cells3.numberOfCells - 1].setSelected(true);

        PopSoEditTextCells cells4 =
                (PopSoEditTextCells) this.fragment.binding.benefControllo;
        cells4.cells[cells4.numberOfCells - 1].requestFocus();
    }

    @Override
    public void onFocusChanged(boolean isFocus) {
        this.fragment.moveDone = isFocus;
        ((Button) this.fragment.binding.actionButton).setEnabled(isFocus && this.fragment.cellsFilled);
    }
}
