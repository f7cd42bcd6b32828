package screens;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import ch.bps.access.PopSoEditTextCells;

/**
 * Keeps the cells of a PopSoEditTextCells free of the text-selection menu (no copy or paste of
 * single digits): the action mode is never started.
 */
public final class SelectionBlocker implements ActionMode.Callback {
    public final PopSoEditTextCells cells;

    public SelectionBlocker(PopSoEditTextCells cells) {
        this.cells = cells;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
