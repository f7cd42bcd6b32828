/*
 * Handles key events in one cell of a PopSoEditTextCells: delete clears the cell or steps back to
 * the previous one, and enter hides the soft keyboard. onKey always returns false, so the key
 * still reaches the cell's normal handling.
 */
package screens;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ch.bps.access.AccessActivity;
import ch.bps.access.PopSoEditTextCells;

import java.util.Objects;

public final class CellKeyListener implements View.OnKeyListener {
    public final PopSoEditTextCells editTextCells;
    public final int index;
    public final Context context;

    public CellKeyListener(PopSoEditTextCells editTextCells, int index, Context context) {
        this.editTextCells = editTextCells;
        this.index = index;
        this.context = context;
    }

    @Override
    public final boolean onKey(View view, int CONST, KeyEvent event) {
        PopSoEditTextCells editTextCells = this.editTextCells;
        int index = this.index;
        Context context = this.context;
        int DEFAULT_INPUT_TYPE = PopSoEditTextCells.DEFAULT_INPUT_TYPE;
        Objects.requireNonNull(editTextCells);
        // 67 is KeyEvent.KEYCODE_DEL and action 0 is ACTION_DOWN, so this runs once per press.
        // Example: delete in empty cell 3 focuses cell 2 without clearing it; delete in cell 3
        // holding a digit clears it and keeps focus there.
        if (CONST == 67 && event.getAction() == 0 ) {
            if (editTextCells.cells[index].getText().toString().isEmpty() && index != 0) {
                editTextCells.focusCell(index - 1);
            } else {
                editTextCells.cells[index].setText("");
            }
            // Cell 0 is cleared by the branch above and then also notifies the listener, if one is
            // set.
            if (index == 0) {
                PopSoEditTextCells.MoveOnLastCellListener listener = editTextCells.moveOnLastCellListener;
                if (listener != null) {
                    listener.onMovePrevious();
                }
            }
        }
        // 66 is KEYCODE_ENTER and flag 2 is HIDE_NOT_ALWAYS. context must be the AccessActivity
        // and must have a focused view, because it is cast and that view's window token is used.
        if (CONST == 66 && event.getAction() == 0) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((AccessActivity) context).getCurrentFocus().getWindowToken(), 2);
        }
        return false;
    }
}
