// Stand-in for androidx.biometric (an AAR-only library): the fingerprint prompt. The sensor is a
// setting: the system property "biometric.answer" is "success" (the default), "failed" (not
// recognised) or "cancel" (the user pressed the negative button); the answer reaches the
// callback on its executor.
package androidx.biometric;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricPrompt {

    public static final int ERROR_NEGATIVE_BUTTON = 13;

    private final Executor executor;
    private final AuthenticationCallback callback;

    public BiometricPrompt(FragmentActivity activity, Executor executor, AuthenticationCallback callback) {
        if (executor == null) throw new IllegalArgumentException("Executor must not be null.");
        this.executor = executor;
        this.callback = callback;
    }

    public void authenticate(PromptInfo info) {
        String answer = System.getProperty("biometric.answer", "success");
        executor.execute(() -> {
            if ("failed".equals(answer)) {
                callback.onAuthenticationFailed();
            } else if ("cancel".equals(answer)) {
                callback.onAuthenticationError(ERROR_NEGATIVE_BUTTON, info.negativeButtonText);
            } else {
                callback.onAuthenticationSucceeded(new AuthenticationResult());
            }
        });
    }

    public abstract static class AuthenticationCallback {

        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationSucceeded(AuthenticationResult result) {
        }

        public void onAuthenticationFailed() {
        }
    }

    public static class AuthenticationResult {
    }

    public static class PromptInfo {

        final CharSequence title;
        final CharSequence negativeButtonText;

        PromptInfo(CharSequence title, CharSequence negativeButtonText) {
            this.title = title;
            this.negativeButtonText = negativeButtonText;
        }

        public static class Builder {

            private CharSequence title;
            private CharSequence negativeButtonText;

            public Builder setTitle(CharSequence title) {
                this.title = title;
                return this;
            }

            public Builder setNegativeButtonText(CharSequence text) {
                this.negativeButtonText = text;
                return this;
            }

            public Builder setAllowedAuthenticators(int authenticators) {
                return this;
            }

            public PromptInfo build() {
                if (TextUtils.isEmpty(title)) throw new IllegalArgumentException("Title must be set and non-empty.");
                if (TextUtils.isEmpty(negativeButtonText)) throw new IllegalArgumentException("Negative text must be set and non-empty.");
                return new PromptInfo(title, negativeButtonText);
            }
        }
    }
}
