/*
 * Hides a PopSoEditText's error message on every text change, so an error disappears as soon as
 * the user edits. The before and after callbacks do nothing.
 */
package screens;

import android.text.Editable;
import android.text.TextWatcher;

import ch.bps.access.PopSoEditText;

public class PopSoTextWatcher implements TextWatcher {

    public final PopSoEditText editText;

    public PopSoTextWatcher(PopSoEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        PopSoEditText editText = this.editText;
        int inputType = PopSoEditText.DEFAULT_INPUT_TYPE;
        editText.hideErrorMessage();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
