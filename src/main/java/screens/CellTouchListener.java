/*
 * On each touch event in one cell of a PopSoEditTextCells, places the cursor after any existing
 * text and marks the cell selected. It then returns false, so the touch still reaches the cell's
 * own handling.
 */
package screens;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import ch.bps.access.PopSoEditTextCells;

public final class CellTouchListener implements View.OnTouchListener {

    public final PopSoEditTextCells editTextCells;
    public final int index;


    public CellTouchListener(PopSoEditTextCells editTextCells, int index) {
        this.editTextCells = editTextCells;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PopSoEditTextCells editTextCells = this.editTextCells;
        int index = this.index;
        if (!TextUtils.isEmpty(editTextCells.cells[index].getText())) {
            editTextCells.cells[index].setSelection(editTextCells.cells[index].getText().length());
        }
        // This runs for every MotionEvent the cell gets, down, move and up alike.
        editTextCells.cells[index].setSelected(true);
        return false;
    }
}
