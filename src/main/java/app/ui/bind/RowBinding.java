/*
 * Holds the root layout and two text views of a row, with kind recording the variant; both
 * branches of the constructor assign the same three fields.
 */
package app.ui.bind;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressWarnings("unchecked")
public final class RowBinding  {

    final public ConstraintLayout root;
    final public AppCompatTextView title;
    final public AppCompatTextView message;

    final public int kind;


    public RowBinding(ConstraintLayout rootView, AppCompatTextView title,
                       AppCompatTextView message, int kind) {
        this.kind = kind;

        // Each branch must assign every final field exactly once, as Java requires.
        if (kind != 1) {
            this.root = rootView;
            this.title = title;
            this.message = message;
        }
        else {
            this.root = rootView;
            this.title = title;
            this.message = message;
        }


    }



}
