/*
 * Offers the four selectable app languages, each with its display label and Locale, and tells
 * which one matches the current configuration. ChangeLanguageFragment lists these values and
 * applies the language code of the chosen entry.
 */
package ch.bps.access.menu.model;

import app.compat.ConfigurationLocales;

import android.content.Context;
import android.content.res.Configuration;

import ch.bps.access.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum LanguageItemListEnum implements IListItem {
  ENGLISH(R.string.CAMBIA_LINGUA_INGLESE, Locale.ENGLISH),
  ITALIAN(R.string.CAMBIA_LINGUA_ITALIANO, Locale.ITALIAN),
  FRENCH(R.string.CAMBIA_LINGUA_FRANCESE, Locale.FRENCH),
  GERMAN(R.string.CAMBIA_LINGUA_TEDESCO, Locale.GERMAN);

  /**
   * Locale.FRANCE has the same language code as Locale.FRENCH ("fr"), so this list covers exactly
   * the four entries' languages.
   */
  private final List<String> supportedLocales = Arrays.asList(
      Locale.ENGLISH.getLanguage(),
      Locale.ITALIAN.getLanguage(),
      Locale.FRANCE.getLanguage(),
      Locale.GERMAN.getLanguage());

  private final int labelResource;
  private final Locale locale;

  LanguageItemListEnum(int labelResource, Locale locale) {
    this.labelResource = labelResource;
    this.locale = locale;
  }

  public Locale getLocale() {
    return locale;
  }

  /**
   * Takes the first locale of the configuration. If its language is supported, only the entry with
   * that language matches; otherwise ENGLISH counts as current. For example, a Spanish
   * configuration marks ENGLISH, and a German one marks GERMAN.
   */
  public boolean isCurrentLanguage(Context activityContext) {
    String defaultLanguage = Locale.ENGLISH.getLanguage();

    Configuration config = activityContext.getResources().getConfiguration();
    String currentLocaleLanguage = ConfigurationLocales.getLocales(config).get(0).getLanguage();

    if (supportedLocales.contains(currentLocaleLanguage)) {
      return locale.getLanguage().equals(currentLocaleLanguage);
    } else {
      return locale.getLanguage().equals(defaultLanguage);
    }
  }

  @Override
  public int getLabelResource() {
    return this.labelResource;
  }
}
