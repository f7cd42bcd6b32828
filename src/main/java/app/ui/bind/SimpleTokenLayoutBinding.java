package app.ui.bind;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The views of simple_token_layout: one row of the informations screen's token list.
 */
public final class SimpleTokenLayoutBinding {

    public final LinearLayoutCompat rootView;
    public final AppCompatTextView textViewToken;

    public SimpleTokenLayoutBinding(LinearLayoutCompat rootView, AppCompatTextView textViewToken) {
        this.rootView = rootView;
        this.textViewToken = textViewToken;
    }
}
