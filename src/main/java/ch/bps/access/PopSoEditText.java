/*
 * Builds a text field from an inflated layout. The constructor finds each required child view,
 * bundles them into a DependencyFactory held in binding, and throws if any is absent. When XML
 * attributes are given, it applies the input type, maximum length, hint, bottom hint and header
 * from them. It then always attaches a PopSoTextWatcher and a FocusChangeListener to the input.
 * Callers read and write the text through getText and setText, and toggle an error state with
 * showErrorMessage and hideErrorMessage, which switch the input's background and the visibility of
 * binding.root.
 */
package ch.bps.access;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bind.DependencyFactory;
import scanner.ScannerUtils;
import screens.AttrIds;
import screens.FocusChangeListener;
import screens.PopSoTextWatcher;
import views.ViewBinder;

public class PopSoEditText extends ConstraintLayout {

    public static final int DEFAULT_INPUT_TYPE = 0;
    /**
     * Set only once every child view is found; otherwise the constructor throws, so any
     * constructed instance has a non-null binding whose fields the other methods cast to concrete
     * widget types.
     */
    public DependencyFactory binding;

    public PopSoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot false and then added explicitly, so the inflated view becomes
        // this layout's child.
        var view = LayoutInflater.from(getContext()).inflate(R.layout.pop_so_edit_text_layout, this, false);
        addView(view);

        // look up every child view, remembering the id of the one that may be missing
        int missingId = R.id.arrow;
        // Each lookup first records its id in missingId, so a null result drops out of the nested
        // ifs with missingId naming that view; for example, a null header leaves missingId at
        // R.id.header.
        LinearLayout arrow = (LinearLayout) ViewBinder.findChildViewById(view, R.id.arrow);
        if (arrow != null) {
            missingId = R.id.bottom_hint;
            AppCompatTextView bottomHintView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.bottom_hint);
            if (bottomHintView != null) {
                missingId = R.id.error_message_container;
                ConstraintLayout errorMessageContainer =
                        (ConstraintLayout) ViewBinder.findChildViewById(view, R.id.error_message_container);
                if (errorMessageContainer != null) {
                    missingId = R.id.error_text;
                    AppCompatTextView errorTextView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.error_text);
                    if (errorTextView != null) {
                        missingId = R.id.header;
                        AppCompatTextView headerView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            missingId = R.id.text_value;
                            AppCompatEditText textValue = (AppCompatEditText) ViewBinder.findChildViewById(view, R.id.text_value);
                            if (textValue != null) {
                                binding = new DependencyFactory((LinearLayoutCompat) view, arrow, bottomHintView,
                                        errorMessageContainer, errorTextView, headerView, textValue);

                                // Without attributes, the styled settings are skipped and the
                                // input keeps what the layout defines; the listeners below are
                                // still attached.
                                if (attrs != null) {
                                    var styledAttributes = context.obtainStyledAttributes(attrs, AttrIds.styleAttrs);

                                    // Index 3 of AttrIds.styleAttrs selects the input type; when
                                    // it is absent, DEFAULT_INPUT_TYPE 0 gives plain text.
                                    setInputType(styledAttributes.getInt(3, DEFAULT_INPUT_TYPE));

                                    // -1 means no maximum length; any other value, say 8, installs
                                    // one LengthFilter(8) that replaces the input's existing
                                    // filters.
                                    if(styledAttributes.getInt(4, -1) != -1) {
                                        ((AppCompatEditText) binding.input).setFilters(new InputFilter[]{
                                                new InputFilter.LengthFilter(
                                                        styledAttributes.getInt(4, -1)
                                                )
                                        });
                                    }

                                    ((AppCompatEditText) binding.input).setHint(styledAttributes.getString(2));
                                    // A null or empty bottom hint leaves binding.appBar untouched,
                                    // so its visibility stays as the layout defines it.
                                    String bottomHint = styledAttributes.getString(0);
                                    if (!TextUtils.isEmpty(bottomHint)) {
                                        ((AppCompatTextView) binding.appBar).setText(ScannerUtils.applyStyles(context, bottomHint));
                                        ((AppCompatTextView) binding.appBar).setVisibility(View.VISIBLE);
                                    }

                                    // The header comes from index 1; recycle must follow the last
                                    // read, since the TypedArray cannot be used afterwards.
                                    setHeader(styledAttributes.getString(1));
                                    styledAttributes.recycle();
                                }

                                ((AppCompatEditText) binding.input).addTextChangedListener(new PopSoTextWatcher(this));
                                ((AppCompatEditText) binding.input).setOnFocusChangeListener(new FocusChangeListener(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides binding.detail when ScannerUtils.isBlank reports the header blank, otherwise shows it
     * with the text.
     */
    private void setHeader(String header) {
        if (ScannerUtils.isBlank(header)) {
            ((AppCompatTextView) binding.detail).setVisibility(View.GONE);
            return;
        }

        ((AppCompatTextView) binding.detail).setText(header);
        ((AppCompatTextView) binding.detail).setVisibility(View.VISIBLE);
    }

    private void setInputType(int type) {
        // Values other than 0, 1 and 2 match no case and leave the layout's input type unchanged;
        // 1 combines the number class with the password variation, so digits are masked.
        switch (type) {
            case 0:
                ((AppCompatEditText) binding.input).setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                ((AppCompatEditText) binding.input)
                        .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case 2:
                ((AppCompatEditText) binding.input).setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    public String getText() {
        return String.valueOf(((AppCompatEditText) binding.input).getText());
    }

    /**
     * Reverses showErrorMessage by hiding binding.root and restoring the normal background.
     */
    public final void hideErrorMessage() {
        ((ConstraintLayout) binding.root).setVisibility(View.GONE);
        ((AppCompatEditText) binding.input).setBackgroundResource(R.drawable.bg_pop_so_edit_text);
    }

    public void setText(String text) {
        ((AppCompatEditText) binding.input).setText(text);
    }

    public void showErrorMessage(String errorMessage) {
        ((AppCompatEditText) binding.input).setBackgroundResource(R.drawable.bg_pop_so_edit_text_error);
        // The error background is already set, so an empty or null message still marks the field
        // without showing text, and binding.root keeps its previous visibility.
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }
        ((AppCompatTextView) binding.label).setText(errorMessage);
        ((ConstraintLayout) binding.root).setVisibility(View.VISIBLE);
    }
}
