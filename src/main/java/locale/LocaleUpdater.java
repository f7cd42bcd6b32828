package locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import app.prefs.LanguagePrefs;

import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Applies the language the user chose to contexts and resources.
 */
public final class LocaleUpdater {

    private LocaleUpdater() {
    }

    /** A context whose resources resolve in the saved language. */
    public static Context wrap(Context context) {
        Locale locale = new Locale(LanguagePrefs.getLanguage(context));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** Switches the activity's resources to the given language at once. */
    public static void setLocale(Activity activity, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Runs tasks on the main thread. */
    public static Executor mainThreadExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    /** Runs each task at once on the calling thread. */
    public static Executor getExecutor() {
        return Runnable::run;
    }
}
