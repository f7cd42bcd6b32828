/*
 * On any focus change, enables one cell of a PopSoEditTextCells when that cell has focus or
 * already holds text. It never disables a cell.
 */
package screens;

import android.text.TextUtils;
import android.view.View;

import ch.bps.access.PopSoEditTextCells;

public class CellFocusListener implements View.OnFocusChangeListener {

    public final PopSoEditTextCells editTextCells;
    public final int index;

    public CellFocusListener(PopSoEditTextCells editTextCells, int index) {
        this.editTextCells = editTextCells;
        this.index = index;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        // The cell's own hasFocus() is checked here, not the z argument.
        if (editTextCells.cells[index].hasFocus() || !TextUtils.isEmpty(editTextCells.cells[index].getText().toString())) {
            editTextCells.cells[index].setEnabled(true);
        }
    }
}
