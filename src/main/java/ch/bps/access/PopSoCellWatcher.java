/*
 * Watches one cell of a PopSoEditTextCells row, where index is that cell's position. After each
 * edit it tells the row's listener whether every cell is now filled, then moves focus to the next
 * cell or signals the end of the row.
 */
package ch.bps.access;

import android.text.Editable;
import android.text.TextWatcher;

public class PopSoCellWatcher implements TextWatcher {
    public final PopSoEditTextCells cells;
    public final int index;

    public PopSoCellWatcher(PopSoEditTextCells cells, int index) {
        this.cells = cells;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Compares the row's total text length with the number of cells. With 5 cells and 5
        // characters onFocusChanged(true) is called, with 4 it is false, and a null listener is
        // skipped.
        if (this.cells.getText().length() == this.cells.numberOfCells) {
            if (this.cells.moveOnLastCellListener != null) {
                this.cells.moveOnLastCellListener.onFocusChanged(true);
            }
        } else if (this.cells.moveOnLastCellListener != null) {
            this.cells.moveOnLastCellListener.onFocusChanged(false);
        }

        // A non-empty edit in cell 2 of 5 focuses cell 3. A non-empty last cell calls onMoveNext
        // instead. An edit that leaves the cell empty, such as a deletion, never moves focus.
        if(! s.toString().isEmpty() && index != cells.numberOfCells - 1) {
            cells.focusCell(index + 1);
        } else if(! s.toString().isEmpty() && index == cells.numberOfCells - 1) {
            if (cells.moveOnLastCellListener != null) {
                cells.moveOnLastCellListener.onMoveNext();
            }
        }
    }
}
