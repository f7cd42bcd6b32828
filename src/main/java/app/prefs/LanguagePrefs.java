/*
 * Resolves the app language and offers a SHA-1 hex helper. getLanguage returns the stored
 * "language" preference. When none is stored, it falls back to the system's first locale if that
 * language is supported, else English. The preferences handle is a shared static opened lazily by
 * initPreferences, which getLanguage calls first so the handle is set before use.
 */
package app.prefs;

import app.compat.ConfigurationLocales;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguagePrefs {

  /**
   * Holds the two-letter codes "en", "it", "fr" and "de"; Locale.FRANCE gives "fr", the same as
   * Locale.FRENCH.
   */
  public static final List<String> supportedLanguages =
      Arrays.asList(
          Locale.ENGLISH.getLanguage(),
          Locale.ITALIAN.getLanguage(),
          Locale.FRANCE.getLanguage(),
          Locale.GERMAN.getLanguage()
      );

  public static SharedPreferences preferences;

  public static String getLanguage(Context context) {
    initPreferences(context);
    String defaultLanguage = Locale.ENGLISH.getLanguage();
    // Only the first locale in the configuration list is checked, so a supported second choice is
    // ignored.
    Locale systemLocale = ConfigurationLocales.getLocales(context.getResources().getConfiguration()).get(0);
    if (supportedLanguages.contains(systemLocale.getLanguage())) {
      defaultLanguage = systemLocale.getLanguage();
    }
    return preferences.getString("language", defaultLanguage);
    }

  public static void initPreferences(Context context) {
    if (preferences == null) {
      preferences = context.getSharedPreferences("IdentiTel", 0);
    }
  }

  public static String sha1Hex(String data) throws NoSuchAlgorithmException {
    // Get instance of the SHA-1 digest.
    MessageDigest sha1 = MessageDigest.getInstance("SHA-1");

    // Convert the input to bytes.
    byte[] dataBytes = data.getBytes(StandardCharsets.ISO_8859_1);

    // Update the SHA-1 state with the bytes.
    sha1.update(dataBytes, 0, dataBytes.length);

    // Create the SHA-1 digest.
    byte[] digest = sha1.digest();

    // Get the lowercase hex digits as a String (40 hex digits).
    StringBuilder hexHash = new StringBuilder();
    for (byte b: digest) {
      // Masking with 0xf is needed because a negative byte is sign-extended to an int. Example:
      // byte 0xA5 gives high 10, so 'a', and low 5, so '5', making "a5".
      int high = (b >>> 4) & 0xf;
      hexHash.append((char) (high <= 9 ? high + '0' : high - 10 + 'a'));
      int low = b & 0xf;
      hexHash.append((char) (low <= 9 ? low + '0' : low - 10 + 'a'));
    }

    return hexHash.toString();
  }

}
