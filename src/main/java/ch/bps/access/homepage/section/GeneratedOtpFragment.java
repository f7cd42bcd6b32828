package ch.bps.access.homepage.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import app.camera.CallbackDispatcher;

import ch.bps.access.AuthFragment;
import ch.bps.access.R;

import ralrevan.GeneratedOtpFragmentArgs;

/**
 * Shows the OTP just generated (a login OTP, or an OTP plus for a payment). Its button and Back
 * return to the home page.
 */
public class GeneratedOtpFragment extends AuthFragment {

    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_generated_otp, container, false));
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        GeneratedOtpFragmentArgs args = new GeneratedOtpFragmentArgs();
        args.values.put("OtpCode", bundle.getString("OtpCode"));
        args.values.put("isPayment", bundle.getBoolean("isPayment"));
        binding.otp.setText(args.getOtpCode());
        binding.title.setText(args.getIsPayment() ? R.string.PULSANTE_GENERA_OTP_PLUS : R.string.PULSANTE_GENERA_OTP1);
        binding.actionButton.setOnClickListener(v -> new CallbackDispatcher(this).onRetry());
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new NavigationListener(this));
    }

    /** Back goes to the home page (CallbackDispatcher kind 13). */
    public static final class NavigationListener extends OnBackPressedCallback {
        public final GeneratedOtpFragment outer;

        public NavigationListener(GeneratedOtpFragment outer) {
            super(true);
            this.outer = outer;
        }

        @Override
        public void handleOnBackPressed() {
            new CallbackDispatcher(this).onRetry();
        }
    }

    /** The views of fragment_generated_otp. */
    public static final class Binding {
        private final View root;
        public final TextView title;
        public final TextView otp;
        public final Button actionButton;

        public Binding(View root) {
            this.root = root;
            this.title = root.findViewById(R.id.title);
            this.otp = root.findViewById(R.id.otp_code);
            this.actionButton = root.findViewById(R.id.action_button);
        }

        public View getRoot() {
            return root;
        }
    }
}
