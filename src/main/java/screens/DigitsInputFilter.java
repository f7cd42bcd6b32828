/*
 * Rejects any insertion that contains a non-digit. filter returns an empty string to drop the
 * whole inserted text, and null to keep it unchanged.
 */
package screens;

import android.text.InputFilter;
import android.text.Spanned;

import ch.bps.access.PopSoEditTextCells;

public final class DigitsInputFilter implements InputFilter {

    public static final DigitsInputFilter INSTANCE = new DigitsInputFilter();

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int inputType = PopSoEditTextCells.DEFAULT_INPUT_TYPE;
        // Example: pasting "12a" drops all three characters. A deletion has an empty source range
        // and passes. Character.isDigit also accepts non-ASCII digits.
        while (i < i2) {
            if (!Character.isDigit(charSequence.charAt(i))) {
                return "";
            }
            i++;
        }
        return null;
    }
}
