package ch.bps.access.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * Sends the app's usage events (OTP generated, root found, biometry turned on) to analytics.
 */
public final class FirebaseEventLogger {

    private FirebaseEventLogger() {
    }

    /**
     * The event is named after its type; fake, when given, tells whether the OTP was a fake one.
     */
    public static void logEvent(Context context, Type type, Boolean fake) {
        Bundle params = new Bundle();
        if (fake != null) {
            params.putBoolean("fake", fake);
        }
        FirebaseAnalytics.getInstance(context).logEvent(type.name().toLowerCase(Locale.ROOT), params);
    }

    public enum Type {
        GENERATE_OTP,
        GENERATE_OTP_PLUS,
        ROOT_DETECTION,
        BIOMETRY_START,
        BIOMETRY_SETTINGS
    }
}
