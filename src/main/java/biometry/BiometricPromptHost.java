package biometry;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import ch.bps.access.AuthFragment;

/**
 * Answers the fingerprint prompt of AuthFragment.authenticate: a recognised finger makes the OTP,
 * the prompt's "enter PIN" button falls back to the PIN sheet.
 */
public final class BiometricPromptHost extends BiometricPrompt.AuthenticationCallback {

    public final FragmentActivity activity;
    public final AuthFragment.PinSetupCallback callback;

    public BiometricPromptHost(FragmentActivity activity, AuthFragment.PinSetupCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        callback.onAuthenticated();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            callback.usePin();
        }
    }
}
