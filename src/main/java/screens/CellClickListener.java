/*
 * On click, moves the text cursor to the end of one cell of a PopSoEditTextCells, so input
 * continues after the existing text. index picks the cell in the shared cells array and must be
 * within its bounds.
 */
package screens;

import android.text.TextUtils;
import android.view.View;

import ch.bps.access.PopSoEditTextCells;

public final class CellClickListener implements View.OnClickListener {

    public final PopSoEditTextCells editTextCells;
    public final int index;

    public CellClickListener(PopSoEditTextCells editTextCells, int index) {
        this.editTextCells = editTextCells;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        PopSoEditTextCells editTextCells = this.editTextCells;
        int index = this.index;
        // An empty cell is left untouched.
        if (!TextUtils.isEmpty(editTextCells.cells[index].getText())) {
            editTextCells.cells[index].setSelection(editTextCells.cells[index].getText().length());
        }
    }
}
