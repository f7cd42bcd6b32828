package biometry;

import android.content.Context;

import androidx.biometric.BiometricManager;

/**
 * Whether quick access by fingerprint can be offered: the device has a strong biometric enrolled.
 */
public final class BiometryUtils {

    private BiometryUtils() {
    }

    public static boolean isAvailable(Context context) {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
