/*
 * Full-screen dialog that cannot be cancelled; it shows the outcome of a transaction according to
 * its TransactionState and lets the user leave the flow. onCreateView takes the state from the
 * saved Bundle when the constructor gave none. It then binds the required views and fills the
 * title, icon glyph and description for that state. onViewCreated then makes the main button call
 * finishFlow, and the toolbar title opens help. The state is saved by enum name and restored with
 * valueOf.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import ch.bps.access.R;
import ch.bps.access.push.model.TransactionState;
import ch.bps.access.push.section.PushDetailFragment;
import ch.bps.access.welcome.WelcomeActivity;

import com.google.android.material.appbar.AppBarLayout;

import app.auth.SecureStore;
import app.ui.bind.PopSoEditTextCellsBinding;
import app.ui.bind.ToolbarHolder;
import pushdetail.PushDetailCallback;
import scanner.ScannerUtils;
import views.ViewBinder;

public class TransactionResultDialogFragment extends DialogFragment {

    public interface Listener {

    }

    /**
     * Used as ResultClickListener's mode for the toolbar title, which selects the help branch.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Not set in this class; when non-null, finishFlow requires it to be a PushDetailCallback.
     */
    public Listener listener;
    public PopSoEditTextCellsBinding binding;

    /**
     * Picks the content in onCreateView; a null state there makes the switch throw
     * NullPointerException.
     */
    public TransactionState state;

    /**
     * Set by finishFlow; only then does onResume end the flow (again).
     */
    public boolean finished = false;


    public TransactionResultDialogFragment(TransactionState state) {
        this.state = state;
    }

    /**
     * No-arg form the framework uses when it recreates the fragment; the state then comes from the
     * saved Bundle.
     */
    public TransactionResultDialogFragment() {

    }

    /**
     * Runs after onCreateView returned, so binding is set; mode 1 makes the button call
     * finishFlow.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) binding.button).setOnClickListener(new ResultClickListener(this, 1));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must come before super.onCreateDialog, which builds the Dialog with this theme.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
        setCancelable(false);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A state given to the constructor wins over the saved one; an unknown saved name would
        // make valueOf throw IllegalArgumentException.
        if (state == null && savedInstanceState != null && savedInstanceState.getString("state") != null) {
            state = TransactionState.valueOf(savedInstanceState.getString("state"));
        }
        View view = inflater.inflate(R.layout.fragment_dialog_esito_autorizzazione, container, false);
        // i holds the id being looked up, so the exception at the end names the first missing
        // view.
        int i = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            i = R.id.btn_torna_homepage;
            Button btnTornaHomepage = (Button) ViewBinder.findChildViewById(view, R.id.btn_torna_homepage);
            if (btnTornaHomepage != null) {
                i = R.id.icon;
                AppCompatTextView icon = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    i = R.id.icon_result;
                    AppCompatTextView iconResult = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.icon_result);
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
                                        binding = new PopSoEditTextCellsBinding((ConstraintLayout) view, appbar, btnTornaHomepage, icon, iconResult, toolbarHolder, txvEsitoText1, txvEsitoText2, titulo);

                                        ((AppCompatTextView) toolbarHolder.button).setVisibility(View.INVISIBLE);
                                        ((AppCompatTextView) ((ToolbarHolder) binding.toolbar).title).setVisibility(View.VISIBLE);
                                        ((AppCompatTextView) ((ToolbarHolder) binding.toolbar).title).setOnClickListener(new ResultClickListener(this, DEFAULT_VALUE));

                                        // Here resultIcon is a text view that holds the styled
                                        // description, and firstText holds an icon glyph when
                                        // shown; any state without a case leaves the views as
                                        // inflated.
                                        switch (state) {
                                            case MANUAL_AUTHORIZATION:
                                                ((TextView) binding.titleText).setText(R.string.AUTORIZZAZIONE_MANUALE_TITOLO);
                                                binding.firstText.setVisibility(View.GONE);
                                                ((AppCompatTextView) binding.resultIcon).
                                                        setText(ScannerUtils.applyStyles(getContext(), getString(R.string.AUTORIZZAZIONE_MANUALE_DESCRIZIONE)));
                                                ((TextView) binding.secondText).setVisibility(View.GONE);
                                                break;
                                            case CANCEL_NOT_POSSIBLE:
                                                ((TextView) binding.titleText).setText(R.string.ANNULLAMENTO_KO_TITOLO);
                                                binding.firstText.setVisibility(View.GONE);
                                                ((AppCompatTextView) binding.resultIcon).
                                                        setText(ScannerUtils.applyStyles(getContext(), getString(R.string.ANNULLAMENTO_KO_DESCRIZIONE)));
                                                ((TextView) binding.secondText).setVisibility(View.GONE);
                                                break;
                                            // Both cancellation sources share one screen.
                                            case CANCELED_APP:
                                            case CANCELED_BANKING:
                                                showCancelledState();
                                                break;
                                            // Only this case hides resultIcon, leaving the title
                                            // and the green check glyph.
                                            case SUCCESS:
                                                ((TextView) binding.titleText).setText(R.string.AUTORIZZAZIONE_OPERAZIONE_ESITO_OK_TITOLO);
                                                binding.firstText.setVisibility(View.VISIBLE);
                                                binding.firstText.setText(R.string.check_success_icon);
                                                binding.firstText.setTextColor(requireContext().getColor(R.color.bg_validate_color));
                                                ((AppCompatTextView) binding.resultIcon).setVisibility(View.GONE);
                                                ((TextView) binding.secondText).setVisibility(View.GONE);
                                                break;
                                            // Shows the red cross glyph with the generic error
                                            // description.
                                            case GENERIC_ERROR:
                                                ((TextView) binding.titleText).setText(R.string.ERRORE_TITOLO);
                                                binding.firstText.setVisibility(View.VISIBLE);
                                                binding.firstText.setText(R.string.cross_error_icon);
                                                binding.firstText.setTextColor(requireContext().getColor(R.color.errorColor));
                                                ((AppCompatTextView) binding.resultIcon).
                                                        setText(ScannerUtils.applyStyles(getContext(), getString(R.string.ERRORE_DESCRIZIONE)));
                                                ((TextView) binding.secondText).setVisibility(View.GONE);
                                                break;
                                            case AUTHORIZED:
                                                ((TextView) binding.titleText).setText(R.string.OPERAZIONE_GIÀ_AUTORIZZATA_TITOLO);
                                                binding.firstText.setVisibility(View.GONE);
                                                ((AppCompatTextView) binding.resultIcon).
                                                        setText(ScannerUtils.applyStyles(getContext(), getString(R.string.OPERAZIONE_GIÀ_AUTORIZZATA_DESCRIZIONE)));
                                                ((TextView) binding.secondText).setVisibility(View.GONE);
                                                break;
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
        // Reached only when a lookup returned null; the message names the resource id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));

    }


    /**
     * The flag is set first so a later onResume repeats this. With a listener, the listener must be
     * a PushDetailCallback. If the SecureStore is not initialized, the app restarts at
     * WelcomeActivity with the task cleared. finishActivity() is called either way. Without a listener, the
     * host activity is finished. If the fragment is detached, nothing happens.
     */
    public void finishFlow() {
        finished = true;
        if (listener != null) {
            PushDetailFragment fragment = ((PushDetailCallback) listener).fragment;
            // The store is read using the callback fragment's context, not this dialog's.
            SecureStore secureStore = SecureStore.getInstance(fragment.getContext());
            if (!secureStore.isInitialized()) {
                Intent i = new Intent(fragment.getContext(), WelcomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(i);
            }
            fragment.finishActivity();

        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume shows the outcome; only a flow already ended is ended again on return.
        if (finished) {
            finishFlow();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no state, nothing is saved, so a recreation through the no-arg constructor reaches
        // onCreateView with state null.
        if (state != null) {
            outState.putString("state", state.name());
        }
    }

    /**
     * Uses binding, so it can only run after onCreateView has built it. Like the GENERIC_ERROR
     * case it shows the red cross glyph and a styled description, but it leaves secondText's
     * visibility as inflated.
     */
    public final void showCancelledState() {
        ((TextView) binding.titleText).setText(R.string.OPERAZIONE_ANNULLATA_TITOLO);
        binding.firstText.setVisibility(View.VISIBLE);
        binding.firstText.setText(R.string.cross_error_icon);
        binding.firstText.setTextColor(requireContext().getColor(R.color.errorColor));
        ((AppCompatTextView) binding.resultIcon).setText(ScannerUtils.applyStyles(getContext(), getString(R.string.OPERAZIONE_ANNULLATA_DESCRIZIONE)));

    }
}
