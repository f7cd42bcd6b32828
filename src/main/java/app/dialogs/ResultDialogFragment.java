/*
 * Full-screen result dialog that cannot be cancelled and shows an optional title, two texts, an
 * icon and a button label. onCreateView first takes these values from the saved Bundle when there
 * is one. It then looks up each required view, wraps the views in a PopSoEditTextCellsBinding, and
 * fills only the views whose value is non-null. The toolbar title opens help, and when a listener
 * exists the button runs NavigationClickListener's scanner navigation. onSaveInstanceState writes
 * the same keys that onCreateView reads.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import ch.bps.access.R;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.bind.PopSoEditTextCellsBinding;
import app.ui.bind.ToolbarHolder;
import scanner.ScannerUtils;
import views.ViewBinder;

public class ResultDialogFragment extends DialogFragment {

    /**
     * Texts go through ScannerUtils.applyStyles, buttonText is set as is; a null value leaves its
     * view as the layout defines it.
     */
    public String title, text1, text2, buttonText;
    /**
     * Boxed drawable id so that null means no icon; it also decides whether the "icon" key is
     * saved.
     */
    public Integer iconResource;
    /**
     * Only checked for null here; NavigationClickListener casts it to ScannerResultListener.
     */
    public final Listener listener;
    /**
     * Assigned in onCreateView; null until the view has been created.
     */
    public PopSoEditTextCellsBinding binding;

    public ResultDialogFragment(String title, String text1, String text2, Integer icon, String btnTxt, Listener listener) {
        this.title = title;
        this.text1 = text1;
        this.text2 = text2;
        this.buttonText = btnTxt;
        this.iconResource = icon;
        this.listener = listener;
    }

    /**
     * Used when the dialog is recreated: the texts and the icon come back from the saved state,
     * the listener does not.
     */
    public ResultDialogFragment() {
        this(null, null, null, null, null, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must come before super.onCreateDialog, which builds the Dialog with the theme set here.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
        // Back presses and touches outside do not dismiss the dialog.
        setCancelable(false);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved values replace the constructor values; without saved state the constructor values
        // stay.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            text1 = savedInstanceState.getString("text1");
            text2 = savedInstanceState.getString("text2");
            buttonText = savedInstanceState.getString("buttonText");
            // getInt returns 0 for an absent key, so the key is checked first to keep iconResource
            // null when no icon was saved.
            if (savedInstanceState.containsKey("icon")) {
                iconResource = savedInstanceState.getInt("icon");
            }
        }
        View view = inflater.inflate(R.layout.dialog_esito_fullscreen, container, false);
        // i always holds the id currently being looked up, so the exception below can name the
        // first missing view.
        int i = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            i = R.id.btn_dialog_esito_scanner;
            Button btnDialogEsitoScanner = (Button) ViewBinder.findChildViewById(view, R.id.btn_dialog_esito_scanner);
            if (btnDialogEsitoScanner != null) {
                i = R.id.icon;
                AppCompatTextView icon = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    i = R.id.icon_result;
                    AppCompatImageView iconResult = (AppCompatImageView) ViewBinder.findChildViewById(view, R.id.icon_result);
                    if (iconResult != null) {
                        i = R.id.toolbarContainer;
                        View toolbarContainer = ViewBinder.findChildViewById(view, i);
                        if (toolbarContainer != null) {
                            ToolbarHolder toolbarHolder = ToolbarHolder.bind(toolbarContainer);
                            i = R.id.txv_esito_text_1;
                            AppCompatTextView txvEsitoText1 = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.txv_esito_text_1);
                            if (txvEsitoText1 != null) {
                                i = R.id.txv_esito_text_2;
                                TextView txvEsitoText2 = (TextView) ViewBinder.findChildViewById(view, R.id.txv_esito_text_2);
                                if (txvEsitoText2 != null) {
                                    i = R.id.txv_esito_titolo;
                                    TextView titulo = (TextView) ViewBinder.findChildViewById(view, R.id.txv_esito_titolo);
                                    if (titulo != null) {
                                        binding = new PopSoEditTextCellsBinding((ConstraintLayout) view, appbar, btnDialogEsitoScanner, icon, iconResult, toolbarHolder, txvEsitoText1, txvEsitoText2, titulo);
                                        ((AppCompatTextView) toolbarHolder.button).setVisibility(View.INVISIBLE);
                                        ((AppCompatTextView) ((ToolbarHolder) binding.toolbar).title).setVisibility(View.VISIBLE);
                                        ((AppCompatTextView) ((ToolbarHolder) binding.toolbar).title).setOnClickListener(new NavigationClickListener(this, 0));

                                        if (title != null) {
                                            ((TextView) binding.titleText).setText(ScannerUtils.applyStyles(requireContext(), title));
                                            ((TextView) binding.titleText).setVisibility(View.VISIBLE);
                                        }
                                        if (text1 != null) {
                                            binding.firstText.setText(ScannerUtils.applyStyles(requireContext(), text1));
                                            binding.firstText.setVisibility(View.VISIBLE);
                                        }

                                        if (text2 != null) {
                                            ((TextView) binding.secondText).setText(ScannerUtils.applyStyles(requireContext(), text2));
                                            ((TextView) binding.secondText).setVisibility(View.VISIBLE);
                                        }

                                        if (iconResource != null) {
                                            ((AppCompatImageView) binding.resultIcon).setImageResource(iconResource);
                                            ((AppCompatImageView) binding.resultIcon).setVisibility(View.VISIBLE);
                                        }

                                        if (buttonText != null) {
                                            ((Button) binding.button).setText(buttonText);
                                        }

                                        // Without a listener the button gets no click handler and
                                        // does nothing when tapped.
                                        if (listener != null) {
                                            ((Button) binding.button).setOnClickListener(new NavigationClickListener(this, 1));
                                        }

                                        return binding.getRoot();


                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout lacking txv_esito_text_2
        // reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("text1", text1);
        outState.putString("text2", text2);
        outState.putString("buttonText", buttonText);
        // Written only when set, matching the containsKey check on restore.
        if (iconResource != null) {
            outState.putInt("icon", iconResource);
        }
    }

    /**
     * Declares no methods; the concrete object is cast by NavigationClickListener.
     */
    public interface Listener {

    }


}
