/*
 * Clears a PopSoEditText's error message as soon as the field gains focus. Losing focus leaves any
 * message in place.
 */
package screens;

import android.view.View;

import ch.bps.access.PopSoEditText;

import java.util.Objects;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final PopSoEditText editText;

    public FocusChangeListener(PopSoEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PopSoEditText editText = this.editText;
        int inputType = PopSoEditText.DEFAULT_INPUT_TYPE;
        Objects.requireNonNull(editText);
        if (hasFocus) {
            editText.hideErrorMessage();
        }
    }
}
