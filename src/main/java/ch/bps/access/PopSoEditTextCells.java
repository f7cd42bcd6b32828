/*
 * Builds a row of up to five single-character digit cells from an inflated layout and exposes
 * their combined text. The constructor finds each required child view, stores them in binding and
 * in the cells array in left-to-right order, and throws if any is missing. With XML attributes, it
 * sets the cell count, hint, bottom hint and header. It also disables every cell but the first and
 * hides cells past the count. Each visible cell gets click, focus, touch, key and text listeners,
 * each constructed with this view and the cell's index, plus digit and one-character filters.
 */
package ch.bps.access;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.bind.PopSoEditTextCellsBinding;
import scanner.ScannerUtils;
import screens.AttrIds;
import screens.CellClickListener;
import screens.CellFocusListener;
import screens.CellKeyListener;
import screens.CellTouchListener;
import screens.DigitsInputFilter;
import screens.SelectionBlocker;
import views.ViewBinder;

public class PopSoEditTextCells extends LinearLayoutCompat {

    public static final int DEFAULT_INPUT_TYPE = 0;
    /**
     * Fixed at five entries regardless of numberOfCells; getText and focusCell index into it.
     */
    public final AppCompatEditText[] cells = new AppCompatEditText[5];
    /**
     * Read from attribute index 6 with a default of 5; cells at or beyond this index are hidden,
     * and it stays 5 when no attributes are given.
     */
    public int numberOfCells = 5;
    /**
     * Null until setMoveOnLastCellListener is called.
     */
    public MoveOnLastCellListener moveOnLastCellListener;
    public PopSoEditTextCellsBinding binding;

    public PopSoEditTextCells(Context context, AttributeSet attrs) {
        super(context, attrs);

        var view = LayoutInflater.from(getContext()).inflate(R.layout.pop_so_edit_text_cells, this, false);
        addView(view);

        // look up every child view, remembering the id of the one that may be missing
        int missingId = R.id.bottom_hint;
        // Each lookup first writes its id to missingId, so the first null result leaves that id
        // for the exception after the nested ifs; a missing thirdCell yields a message naming
        // R.id.thirdCell.
        AppCompatTextView bottomHint = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.bottom_hint);
        if (bottomHint != null) {
            missingId = R.id.cells_container;
            LinearLayoutCompat cellsContainer = (LinearLayoutCompat) ViewBinder.findChildViewById(view, R.id.cells_container);
            if (cellsContainer != null) {
                missingId = R.id.fifthCell;
                AppCompatEditText fifthCell = (AppCompatEditText) ViewBinder.findChildViewById(view, R.id.fifthCell);
                if (fifthCell != null) {
                    missingId = R.id.firstCell;
                    AppCompatEditText firstCell = (AppCompatEditText) ViewBinder.findChildViewById(view, R.id.firstCell);
                    if (firstCell != null) {
                        missingId = R.id.fourthCell;
                        AppCompatEditText fourthCell = (AppCompatEditText) ViewBinder.findChildViewById(view, R.id.fourthCell);
                        if (fourthCell != null) {
                            missingId = R.id.header;
                            AppCompatTextView header = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.header);
                            if (header != null) {
                                missingId = R.id.secondCell;
                                AppCompatEditText secondCell = (AppCompatEditText) ViewBinder.findChildViewById(view, R.id.secondCell);
                                if (secondCell != null) {
                                    missingId = R.id.thirdCell;
                                    AppCompatEditText thirdCell = (AppCompatEditText) ViewBinder.findChildViewById(view, R.id.thirdCell);
                                    if (thirdCell != null) {
                                        binding = new PopSoEditTextCellsBinding((LinearLayoutCompat) view, bottomHint,
                                                cellsContainer, fifthCell, firstCell, fourthCell, header, secondCell, thirdCell);

                                        // The array follows the order first to fifth, unlike the
                                        // argument order of the binding constructor.
                                        cells[0] = firstCell;
                                        cells[1] = secondCell;
                                        cells[2] = thirdCell;
                                        cells[3] = fourthCell;
                                        cells[4] = fifthCell;

                                        // Every cell, hidden or not, gets the Done action on the
                                        // soft keyboard.
                                        firstCell.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                        ((AppCompatEditText) binding.secondCell).setImeOptions(EditorInfo.IME_ACTION_DONE);
                                        ((AppCompatEditText) binding.thirdCell).setImeOptions(EditorInfo.IME_ACTION_DONE);
                                        ((AppCompatEditText) binding.fourthCell).setImeOptions(EditorInfo.IME_ACTION_DONE);
                                        ((AppCompatEditText) binding.fifthCell).setImeOptions(EditorInfo.IME_ACTION_DONE);

                                        // All per-cell setup below, including listeners and
                                        // filters, runs only when attributes are supplied.
                                        if (attrs != null) {
                                            var styledAttributes = context.obtainStyledAttributes(attrs, AttrIds.themeAttrs);

                                            numberOfCells = styledAttributes.getInt(6, 5);

                                            // Loops over all five cells, not just numberOfCells,
                                            // so hidden cells still receive the hint and selection
                                            // blocker.
                                            for (int i = 0; i < cells.length; i++) {
                                                // Only the first cell starts enabled; focusCell
                                                // enables a cell when focusing it.
                                                if (i > 0) {
                                                    cells[i].setEnabled(false);
                                                }

                                                cells[i].setHint(styledAttributes.getString(3));
                                                cells[i].setCustomSelectionActionModeCallback(new SelectionBlocker(this));

                                                // With numberOfCells 3, indexes 3 and 4 satisfy i >
                                                // 2 and are hidden with no listeners or filters; a
                                                // count of 5 or more shows every cell, and 0 hides
                                                // them all.
                                                if (i > numberOfCells - 1) {
                                                    cells[i].setVisibility(View.GONE);
                                                } else {
                                                    cells[i].setOnClickListener(new CellClickListener(this, i));
                                                    cells[i].setOnFocusChangeListener(new CellFocusListener(this, i));
                                                    cells[i].setOnTouchListener(new CellTouchListener(this, i));
                                                    cells[i].setOnKeyListener(new CellKeyListener(this, i, context));
                                                    cells[i].addTextChangedListener(new PopSoCellWatcher(this, i));
                                                    // setFilters first replaces any existing filters
                                                    // with the digit filter alone; the read-back array
                                                    // is then extended by one slot, so each visible cell
                                                    // ends with DigitsInputFilter.INSTANCE followed by
                                                    // LengthFilter(1) and holds at most one character.
                                                    cells[i].setFilters(new InputFilter[]{DigitsInputFilter.INSTANCE});
                                                    InputFilter[] currentFilters = cells[i].getFilters();
                                                    InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
                                                    System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
                                                    newFilters[currentFilters.length] = new InputFilter.LengthFilter(1);
                                                    cells[i].setFilters(newFilters);
                                                }
                                            }

                                            // The bottom hint comes from index 0 and is shown only
                                            // when non-empty; otherwise the layout's visibility
                                            // stands.
                                            String textCellsBottom = styledAttributes.getString(0);
                                            if (!TextUtils.isEmpty(textCellsBottom)) {
                                                binding.bottomHint.setText(textCellsBottom);
                                                binding.bottomHint.setVisibility(View.VISIBLE);
                                            }

                                            // The header uses index 2 and the hint index 3; the
                                            // TypedArray is recycled after its last read.
                                            setHeader(styledAttributes.getString(2));
                                            styledAttributes.recycle();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setHeader(String header) {
        // Looks the header up by id rather than through binding, then shows the text or hides the
        // view when ScannerUtils.isBlank reports it blank.
        TextView headerTextView = (AppCompatTextView) findViewById(R.id.header);
        if (ScannerUtils.isBlank(header)) {
            headerTextView.setVisibility(View.GONE);
        } else {
            headerTextView.setText(header);
            headerTextView.setVisibility(View.VISIBLE);
        }
    }

    public int getNumberOfCells() {
        return numberOfCells;
    }

    /**
     * Concatenates all five cells in array order, hidden ones included; cells holding 4, 2, 7 and
     * two empty ones give "427".
     */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (var cell: cells) {
            text.append(cell.getText().toString());
        }
        return text.toString();
    }

    /**
     * Enables, selects and focuses cell i; an index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void focusCell(int i) {
        cells[i].setEnabled(true);
        cells[i].setSelected(true);
        cells[i].requestFocus();
    }

    /**
     * Unlike focusCell, this makes the first cell focusable, enabled and selected but does not
     * request focus.
     */
    public void focusFirstCell() {
        cells[0].setFocusable(true);
        cells[0].setEnabled(true);
        cells[0].setSelected(true);
    }

    public void setMoveOnLastCellListener(MoveOnLastCellListener moveOnLastCellListener) {
        this.moveOnLastCellListener = moveOnLastCellListener;
    }

    /**
     * Callback contract held in moveOnLastCellListener: moving forward, moving back, and a focus
     * change reported as a boolean.
     */
    public interface MoveOnLastCellListener {

        void onMoveNext();

        void onMovePrevious();

        void onFocusChanged(boolean hasFocus);
    }
}
