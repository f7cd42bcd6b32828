package ch.bps.access;

import android.app.Application;

import app.prefs.LanguagePrefs;

import network.api.ApiClient;

import java.util.List;

/**
 * The application: holds what the screens share for the life of the process.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    // Features the backend enables for this instance (e.g. "OTP", "OTPPlus"); null until the
    // configuration has been read.
    public List<String> activeFeatures;

    // The backend's REST client. Its address is the setting access.backend.url.
    public static ApiClient apiClient;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        apiClient = new ApiClient(System.getProperty("access.backend.url", "http://localhost/"), LanguagePrefs.getLanguage(this));
    }
}
