package ch.bps.access;

import android.app.Application;

import java.util.List;

import app.prefs.LanguagePrefs;

import network.api.ApiClient;

/**
 * The application: holds what the screens share for the life of the process.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    // The client of the authentication backend, whose address is the setting access.backend.url.
    public static ApiClient apiClient;

    // Features the backend enables for this instance (e.g. "OTP", "OTPPlus"); null until the
    // configuration has been read.
    public List<String> activeFeatures;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LanguagePrefs.initPreferences(this);
        String backendUrl = System.getProperty("access.backend.url");
        if (backendUrl != null) {
            apiClient = new ApiClient(backendUrl, LanguagePrefs.preferences.getString("language", null));
        }
    }
}
