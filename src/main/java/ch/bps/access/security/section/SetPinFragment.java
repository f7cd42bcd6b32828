package ch.bps.access.security.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.ViewActionListener;

import ch.bps.access.AuthFragment;
import ch.bps.access.PopSoEditText;
import ch.bps.access.R;

import scanner.ScannerUtils;

/**
 * The PIN of a new activation, typed twice. The button (ViewActionListener type 5) checks both
 * fields and activates the token with the PIN.
 */
public class SetPinFragment extends AuthFragment {

    public static final int DEFAULT_ID = 0;

    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_pin, container, false);
        binding = new Binding(view);
        return view;
    }

    @Override
    public void setupViews() {
        binding.actionButton.setOnClickListener(new ViewActionListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.IMPOSTA_PIN_TITOLO);
    }

    /**
     * A PIN is five digits; otherwise the field shows why it is refused.
     */
    public final boolean validatePin(PopSoEditText pinEditText) {
        String pin = pinEditText.getText();
        if (ScannerUtils.isBlank(pin)) {
            pinEditText.showErrorMessage(getString(R.string.ERRORE_CAMPO_PIN_CORRENTE_VUOTO));
            return false;
        }
        if (pin.length() != 5 || !ScannerUtils.isDigitsOnly(pin)) {
            pinEditText.showErrorMessage(getString(R.string.ERRORE_CAMPO_PIN_LUNGHEZZA_ERRATA));
            return false;
        }
        return true;
    }

    /** The views of fragment_set_pin. */
    public static final class Binding {
        public final View root;
        public final PopSoEditText pinInput;
        public final PopSoEditText confirmPinInput;
        public final Button actionButton;

        public Binding(View root) {
            this.root = root;
            this.pinInput = root.findViewById(R.id.new_pin1);
            this.confirmPinInput = root.findViewById(R.id.new_pin2);
            this.actionButton = root.findViewById(R.id.action_button);
        }
    }
}
