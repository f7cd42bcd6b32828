/*
 * Holds the views of a toolbar layout: a root, a title, a button and two message texts, plus the
 * variant number in kind. The constructor also receives an app bar and a second root view but
 * keeps neither of them. Both of its branches make identical assignments.
 */
package app.ui.bind;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public final class ToolbarBinding {

    public final ConstraintLayout root;
    public final AppCompatTextView title;
    public final Button button;
    public final AppCompatTextView message;
    public final AppCompatTextView message2;

    public final int kind;

    public ToolbarBinding(ConstraintLayout mainView, AppBarLayout appBarLayout, AppCompatTextView title, Button button, AppCompatTextView message, AppCompatTextView message2, ConstraintLayout rootView, int kind) {
        this.kind = kind;
        // Either branch must set each final field once, as Java requires of final fields.
        if (kind != 1) {
            this.root = mainView;
            this.title = title;
            this.button = button;
            this.message = message;
            this.message2 = message2;

        } else {

            this.root = mainView;
            this.title = title;
            this.button = button;
            this.message = message;
            this.message2 = message2;

        }

    }


}
