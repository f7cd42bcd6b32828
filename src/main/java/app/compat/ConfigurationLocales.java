package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

/**
 * The locales of a configuration, first the one the user prefers.
 */
public final class ConfigurationLocales {

    private ConfigurationLocales() {
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
